// Stand-in for brigadier's CommandDispatcher: one-word commands; returns 0 for an unknown, refused or incomplete one.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        commands.put(command.getLiteral(), command);
    }

    public int execute(String input, S source) {
        LiteralArgumentBuilder<S> c = commands.get(input.trim());
        // Brigadier throws a CommandSyntaxException in these cases instead of returning 0.
        return c == null || c.getCommand() == null || !c.getRequirement().test(source) ? 0 : c.getCommand().run(new CommandContext<>(source));
    }
}

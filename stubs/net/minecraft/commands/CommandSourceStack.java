// Stand-in for the game's CommandSourceStack: the player running a command, or null for the console (all permissions).
package net.minecraft.commands;

import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) {
        this.player = player;
    }

    public ServerPlayer getPlayer() {
        return player;
    }

    public boolean hasPermission(int level) {
        return player == null || player.hasPermissions(level);
    }
}

package net.allara.hackersandslashers.utils;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.allara.hackersandslashers.HackersAndSlashers;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/**
 * Logs exceptions with a per-signature cooldown and sends operators a chat notice tied to the log
 * line by a short ID. It also provides the "testerror" command that exercises this path.
 */
public class FancyLogger {

    // Armazena a última vez que cada erro foi logado. Usa ConcurrentHashMap para segurança em multithreading.
    private static final Map<String, Long> errorLogTimes = new ConcurrentHashMap<>();
    /**
     * The map keeps one timestamp per distinct signature. Entries are never removed.
     */
    private static final long LOG_INTERVAL_MS = 60000; // 60 segundos

    /**
     * Loga o erro, suprimindo repetições da mesma assinatura dentro do intervalo,
     * e avisa o 'player' opcional caso ele seja operador.
     */
    public static void log(Exception e, Player player) {
        if (e == null) {
            return;
        }

        String errorSignature = "Unknown Location";
        // An exception with an empty stack trace falls into the single "Unknown Location" bucket,
        // so all such exceptions share one cooldown window.
        if (e.getStackTrace().length > 0) {
            // The signature is the exception class plus its top frame. The same exception type
            // thrown from the same line is throttled together, whatever its message.
            errorSignature = e.getClass().getSimpleName() + "@" + e.getStackTrace()[0].toString();
        }

        long currentTime = System.currentTimeMillis();
        // A signature not seen before defaults to 0, so its first occurrence is always logged.
        long lastLogTime = errorLogTimes.getOrDefault(errorSignature, 0L);

        // The comparison is strict: a repeat exactly 60000 ms later is still suppressed.
        // Suppressed repeats do not refresh the timestamp.
        if (currentTime - lastLogTime > LOG_INTERVAL_MS) {
            errorLogTimes.put(errorSignature, currentTime);

            // The first 8 characters of a random UUID go in both the log line and the chat
            // message, so an operator's report can be matched to the stack trace.
            String errorId = UUID.randomUUID().toString().substring(0, 8);

            HackersAndSlashers.LOGGER.error(
                    "[FancyLogger] An error occurred with ID [{}]. Signature: {}. Suppressing further logs for {}s.",
                    errorId, errorSignature, LOG_INTERVAL_MS / 1000, e
            );

            // Só envia a mensagem de chat para operadores.
            if (player != null && player.hasPermissions(2)) {
                // Only the logging call that opens a new window notifies. Operators who hit a
                // suppressed repeat see nothing.
                sendFancyChatMessage(player, errorId);
            }
        }
    }

    /**
     * Sobrecarga para facilitar o log quando não estamos em um contexto de jogador.
     * Esta versão não envia mensagens de chat.
     *
     * @param e O erro a ser logado.
     */
    public static void log(Exception e) {
        log(e, null); // Chama a versão principal passando 'null' para o jogador.
    }

    private static void sendFancyChatMessage(Player player, String errorId) {
        player.sendSystemMessage(Component.literal(""));
        player.sendSystemMessage(Component.literal("  ℹ Hello operator! ")
                .withStyle(ChatFormatting.RED, ChatFormatting.BOLD)
                .append(Component.literal("(hackersandslashers)").withStyle(ChatFormatting.GRAY)));
        player.sendSystemMessage(Component.literal(""));
        player.sendSystemMessage(Component.literal("  I found an issue with the ID below: ")
                .withStyle(ChatFormatting.GRAY));
        player.sendSystemMessage(Component.literal("  Error ID: ")
                .withStyle(ChatFormatting.GRAY)
                .append(Component.literal(errorId)
                        .withStyle(ChatFormatting.RED, ChatFormatting.UNDERLINE)));
        player.sendSystemMessage(Component.literal(""));
        player.sendSystemMessage(Component.literal("  If possible, you can report us this error ❤ ")
                .withStyle(ChatFormatting.DARK_GRAY));
        player.sendSystemMessage(Component.literal(""));
    }

    /**
     * Registra o comando de teste no CommandDispatcher.
     * @param dispatcher O dispatcher onde o comando será registrado.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("testerror").requires((source) -> {
            return source.hasPermission(2);
        }).executes(FancyLogger::run));
    }

    /**
     * A lógica que roda quando o comando é executado.
     * @param context O contexto do comando, que contém informações sobre quem executou.
     */
    private static int run(CommandContext<CommandSourceStack> context) {
        // Pega o jogador que executou o comando
        ServerPlayer player = context.getSource().getPlayer();

        try {
            // Thrown on purpose so the command runs the real catch-and-log path. For a non-player
            // source, player is null and only the log line is written.
            throw new NullPointerException("Error command test!");
        } catch (Exception e) {
            // Usa o FancyLogger para logar o erro e notificar o jogador
            log(e, player);
            return 1; // Retorna 1 para indicar sucesso na execução do comando.
        }
    }
}

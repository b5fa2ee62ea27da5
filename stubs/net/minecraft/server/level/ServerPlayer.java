// Stand-in for the game's ServerPlayer: a player in the server level (no connection).
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer server;

    /** Stand-in constructor (no GameProfile or client information). */
    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
        this.server = level.getServer();
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }
}

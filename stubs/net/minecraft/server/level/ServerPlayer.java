// Stand-in for the game's ServerPlayer: a player in the server level (no connection).
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    // stand-in constructor
    public ServerPlayer(ServerLevel level, String name) { super(level, name); }
}

// Stand-in for the game's AbstractClientPlayer: a player on the client.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    // stand-in ctor: a name instead of a GameProfile
    public AbstractClientPlayer(ClientLevel level, String name) {
        super(level, name);
    }
}

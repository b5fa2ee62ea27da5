// Stand-in for the game's RemotePlayer: another player as the client sees it.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;

public class RemotePlayer extends AbstractClientPlayer {
    // stand-in ctor: a name instead of a GameProfile
    public RemotePlayer(ClientLevel level, String name) {
        super(level, name);
    }
}

// Stand-in for the game's LocalPlayer: the client's own player (state mirrored from its server twin).
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;

public class LocalPlayer extends AbstractClientPlayer {
    // stand-in ctor: no connection, stats or recipe book
    public LocalPlayer(ClientLevel level, String name) {
        super(level, name);
    }
}

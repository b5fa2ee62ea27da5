// Stand-in for the game's AbstractClientPlayer: a player on the client, with a default skin.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    private PlayerSkin skin = new PlayerSkin(ResourceLocation.withDefaultNamespace("textures/entity/player/wide/steve.png"), PlayerSkin.Model.WIDE);

    // stand-in ctor: a name instead of a GameProfile
    public AbstractClientPlayer(ClientLevel level, String name) {
        super(level, name);
    }

    public PlayerSkin getSkin() {
        return skin;
    }

    /** stand-in: change the skin (e.g. to the slim arm model) */
    public void setSkin(PlayerSkin skin) {
        this.skin = skin;
    }
}

// Stand-in for the game's PlayerModel.
package net.minecraft.client.model;

import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    private final boolean slim;

    // stand-in ctor: no model parts
    public PlayerModel(boolean slim) {
        this.slim = slim;
    }

    public boolean isSlim() {
        return slim;
    }
}

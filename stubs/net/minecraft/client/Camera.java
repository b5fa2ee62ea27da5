// Stand-in for the game's Camera: follows the camera entity's eyes; nothing is rendered.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

public class Camera {
    private final Quaternionf rotation = new Quaternionf();

    public Entity getEntity() {
        return Minecraft.getInstance().getCameraEntity();
    }

    public Vec3 getPosition() {
        Entity entity = getEntity();
        return entity == null ? new Vec3(0, 0, 0) : entity.getEyePosition();
    }

    public float getXRot() {
        Entity entity = getEntity();
        return entity == null ? 0 : entity.getXRot();
    }

    public float getYRot() {
        Entity entity = getEntity();
        return entity == null ? 0 : entity.getYRot();
    }

    public Quaternionf rotation() {
        return rotation.rotationYXZ((float) Math.PI - getYRot() * (float) (Math.PI / 180.0), -getXRot() * (float) (Math.PI / 180.0), 0.0F);
    }
}

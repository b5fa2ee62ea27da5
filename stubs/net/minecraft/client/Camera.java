// Stand-in for the game's Camera: at the local player's eyes, facing its way; nothing is rendered.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;

public class Camera {
    public Vec3 getPosition() {
        Entity e = Minecraft.getInstance().player;
        return e == null ? Vec3.ZERO : e.getEyePosition();
    }

    public Quaternionf rotation() {
        Entity e = Minecraft.getInstance().player;
        float d = (float) Math.PI / 180;
        return e == null ? new Quaternionf() : new Quaternionf().rotationYXZ((float) Math.PI - e.getYRot() * d, -e.getXRot() * d, 0);
    }
}

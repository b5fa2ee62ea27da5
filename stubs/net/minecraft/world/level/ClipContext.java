// Stand-in for the game's ClipContext: a ray from -> to; full blocks stop it whatever the shape kind.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    final Vec3 from, to;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
    }

    public enum Block { COLLIDER, VISUAL }
    public enum Fluid { NONE }
}

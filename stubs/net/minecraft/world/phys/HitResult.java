// Stand-in for the game's HitResult: where a ray stopped and what it hit.
package net.minecraft.world.phys;

public abstract class HitResult {
    protected final Vec3 location;
    protected HitResult(Vec3 location) { this.location = location; }
    public Vec3 getLocation() { return location; }

    /**
     * The game's Type also has ENTITY.
     */
    public enum Type { MISS, BLOCK }
}

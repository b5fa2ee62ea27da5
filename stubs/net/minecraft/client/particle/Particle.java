// Stand-in for the game's Particle: position, motion and age; moves without block collision and is never drawn.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
    protected double x, y, z, xd, yd, zd;
    protected boolean hasPhysics = true;
    /**
     * Lifetime starts at 0 here, while the game picks a random one.
     */
    protected int age, lifetime;
    protected float gravity, friction = 0.98F;

    protected Particle(ClientLevel level, double x, double y, double z) {
        setPos(x, y, z);
    }

    public int getLifetime() {
        return lifetime;
    }

    // ages, falls by its gravity and slows by its friction; dead once its lifetime is over
    public void tick() {
        if (age++ < lifetime) {
            yd -= 0.04 * gravity;
            setPos(x + xd, y + yd, z + zd);
            xd *= friction;
            yd *= friction;
            zd *= friction;
        }
    }

    public abstract ParticleRenderType getRenderType();

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public boolean isAlive() {
        return age <= lifetime;
    }
}

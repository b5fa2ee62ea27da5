// Stand-in for the game's TrackingEmitter: for a few ticks, adds 16 particles around an entity each tick.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;

public class TrackingEmitter extends NoRenderParticle {
    private final Entity entity;
    private final ParticleOptions particleType;
    private final int lifeTime;
    private int life;

    public TrackingEmitter(ClientLevel level, Entity entity, ParticleOptions particleType, int lifeTime) {
        super(level, entity.getX(), entity.getY() + entity.getBbHeight() * 0.5, entity.getZ(), entity.getDeltaMovement().x, entity.getDeltaMovement().y, entity.getDeltaMovement().z);
        this.entity = entity;
        this.particleType = particleType;
        this.lifeTime = lifeTime;
        this.tick();
    }

    public TrackingEmitter(ClientLevel level, Entity entity, ParticleOptions particleType) {
        this(level, entity, particleType, 3);
    }

    @Override
    public void tick() {
        for (int i = 0; i < 16; i++) {
            double dx = random.nextFloat() * 2.0F - 1.0F;
            double dy = random.nextFloat() * 2.0F - 1.0F;
            double dz = random.nextFloat() * 2.0F - 1.0F;
            double px = entity.getX() + dx * entity.getBbWidth() / 4.0;
            double py = entity.getY() + (0.5 + dy / 4.0) * entity.getBbHeight();
            double pz = entity.getZ() + dz * entity.getBbWidth() / 4.0;
            level.addParticle(particleType, px, py, pz, dx, dy + 0.2, dz);
        }
        if (++life >= lifeTime) {
            remove();
        }
    }
}

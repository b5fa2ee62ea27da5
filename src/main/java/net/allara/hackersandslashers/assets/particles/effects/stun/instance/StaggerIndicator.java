package net.allara.hackersandslashers.assets.particles.effects.stun.instance;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The mark over a staggered entity. Built with an owner it stays over the owner's head;
 * without one (the particle provider's way) it floats where it was spawned.
 */
public class StaggerIndicator extends TextureSheetParticle {
    @Nullable
    private final Entity owner;

    public StaggerIndicator(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet spriteSet, @Nullable Entity owner) {
        super(level, x, y, z);
        this.owner = owner;
        this.xd = xSpeed;
        this.yd = ySpeed;
        this.zd = zSpeed;
        this.gravity = 0.0F;
        this.hasPhysics = false;
        // 20 ticks, one second.
        this.lifetime = 20;
        this.quadSize = 0.25F;
        this.pickSprite(spriteSet);
    }

    @Override
    public void tick() {
        // super.tick ages the particle, removes it at its lifetime and moves it by its speed. With
        // a living owner the position is then overwritten, so the speed has no effect.
        super.tick();
        // When the owner dies or is removed, the mark stays at its last spot until its lifetime
        // ends.
        if (owner != null && owner.isAlive()) {
            // Half a block above the owner's head.
            this.setPos(owner.getX(), owner.getY() + owner.getBbHeight() + 0.5, owner.getZ());
        }
    }

    @Override
    public @NotNull ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }
}

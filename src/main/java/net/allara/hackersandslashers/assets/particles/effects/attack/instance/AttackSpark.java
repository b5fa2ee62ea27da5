package net.allara.hackersandslashers.assets.particles.effects.attack.instance;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;

import org.jetbrains.annotations.NotNull;

/**
 * A short spark thrown off a hit; it flies at the given speed and slows fast.
 */
public class AttackSpark extends TextureSheetParticle {

    public AttackSpark(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet spriteSet) {
        // The plain position constructor, so the speed is taken as given, without random spread.
        super(level, x, y, z);
        this.xd = xSpeed;
        this.yd = ySpeed;
        this.zd = zSpeed;
        // Speed keeps 70% each tick, so after its 6 ticks it is about 12% of the start (0.7^6).
        this.friction = 0.7F;
        this.gravity = 0.5F;
        // No collision, so sparks pass through blocks.
        this.hasPhysics = false;
        this.lifetime = 6;
        // Shrinks the size the parent picked rather than fixing one.
        this.quadSize *= 0.6F;
        this.pickSprite(spriteSet);
    }

    @Override
    public @NotNull ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
    }
}

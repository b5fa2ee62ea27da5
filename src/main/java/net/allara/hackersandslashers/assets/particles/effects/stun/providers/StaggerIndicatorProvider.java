/*
 * Supplies the client-side stagger indicator particle. register binds STAGGER_INDICATOR to this
 * provider's constructor during RegisterParticleProvidersEvent, and createParticle builds a
 * StaggerIndicator for each spawn from its position, its velocity and the stored sprites. The
 * constructor also publishes its sprite set to the static SPRITE_SET, so code that holds no
 * provider instance can reach the same sprites once registration has run.
 */
package net.allara.hackersandslashers.assets.particles.effects.stun.providers;

import net.allara.hackersandslashers.assets.particles.effects.stun.instance.StaggerIndicator;
import net.allara.hackersandslashers.common.setup.ModParticles;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@EventBusSubscriber(modid = "hackersandslashers", value = Dist.CLIENT)
public class StaggerIndicatorProvider implements ParticleProvider<SimpleParticleType> {

    /**
     * Stays null until the registration callback constructs a provider; each later construction
     * overwrites it with the newest sprite set.
     */
    public static SpriteSet SPRITE_SET = null;
    private final SpriteSet spriteSet;

    public StaggerIndicatorProvider(SpriteSet spriteSet) {
        this.spriteSet = spriteSet;
        SPRITE_SET = spriteSet;
    }

    @Nullable
    @Override
    public Particle createParticle(@NotNull SimpleParticleType typeIn, @NotNull ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        return new StaggerIndicator(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet, null);
    }

    @SubscribeEvent
    public static void register(RegisterParticleProvidersEvent event) {
        event.registerSpriteSet(ModParticles.STAGGER_INDICATOR.get(), StaggerIndicatorProvider::new);
    }
}

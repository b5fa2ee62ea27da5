/*
 * Supplies the client-side attack spark particle. When the client fires
 * RegisterParticleProvidersEvent, register binds the ATTACK_SPARK type to this provider, and the
 * game then calls createParticle for each spawn of that type, building an AttackSpark from the
 * spawn position, the velocity and the sprite set that registration handed to the constructor.
 */
package net.allara.hackersandslashers.assets.particles.effects.attack.providers;

import net.allara.hackersandslashers.assets.particles.effects.attack.instance.AttackSpark;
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
public class AttackSparkProvider implements ParticleProvider<SimpleParticleType> {

    /**
     * Sprite set passed in when registerSpriteSet builds this provider; every spark this provider
     * creates shares it.
     */
    private final SpriteSet spriteSet;

    public AttackSparkProvider(SpriteSet spriteSet) {
        this.spriteSet = spriteSet;
    }

    @Nullable
    @Override
    public Particle createParticle(@NotNull SimpleParticleType typeIn, @NotNull ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        return new AttackSpark(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
    }

    @SubscribeEvent
    public static void register(RegisterParticleProvidersEvent event) {
        // The constructor reference is the factory the event calls with the sprite set for this
        // particle type.
        event.registerSpriteSet(ModParticles.ATTACK_SPARK.get(), AttackSparkProvider::new);
    }
}

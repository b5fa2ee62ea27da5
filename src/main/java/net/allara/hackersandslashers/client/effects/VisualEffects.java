/*
 * Keeps one camera shake in static fields read and written on the client: shakeCamera sets the
 * counters, the client tick handler lowers the remaining ticks by one each tick, and the
 * camera-angle handler adds random yaw and pitch jitter on every frame while ticks remain. The
 * spawn methods add particles only to the local client level, at the entity's mid-height, with
 * random speeds. Nothing here sends anything back to the server.
 */
package net.allara.hackersandslashers.client.effects;

import java.util.concurrent.ThreadLocalRandom;

import net.allara.hackersandslashers.common.setup.ModParticles;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;

/**
 * Client-side hit feedback driven by the S2C payloads.
 */
@EventBusSubscriber(modid = "hackersandslashers", value = Dist.CLIENT)
public class VisualEffects {
    /**
     * Remaining shake ticks; 0 or less means no shake.
     */
    private static int shakeTicks = 0;
    /**
     * The shake's full length, which divides the remaining ticks for the fade; it is set together
     * with shakeTicks, so it is nonzero whenever shakeTicks is positive.
     */
    private static int shakeDuration = 0;
    private static float shakeStrength = 0.0F;

    /**
     * A new shake replaces the running one.
     */
    public static void shakeCamera(int ticks, float strength) {
        shakeTicks = ticks;
        shakeDuration = ticks;
        shakeStrength = strength;
    }

    @SubscribeEvent
    public static void tickCameraShake(ClientTickEvent.Post event) {
        if (shakeTicks > 0) {
            shakeTicks--;
        }
    }

    @SubscribeEvent
    public static void applyCameraShake(ViewportEvent.ComputeCameraAngles event) {
        if (shakeTicks <= 0) return;
        // Strength is in degrees and fades out linearly over the shake.
        float amount = shakeStrength * shakeTicks / shakeDuration;
        ThreadLocalRandom random = ThreadLocalRandom.current();
        // nextFloat minus 0.5 lies in [-0.5, 0.5), so the offset is at most half of amount either
        // way.
        event.setYaw(event.getYaw() + (random.nextFloat() - 0.5F) * amount);
        event.setPitch(event.getPitch() + (random.nextFloat() - 0.5F) * amount);
    }

    public static void spawnCritBurst(Entity entity) {
        ClientLevel level = Minecraft.getInstance().level;
        // No client level is loaded outside a world, so there is nothing to spawn into.
        if (level == null) return;
        ThreadLocalRandom random = ThreadLocalRandom.current();
        double y = entity.getY() + entity.getBbHeight() * 0.5;
        // A fixed burst of 16 crit particles, spread sideways by a Gaussian and always thrown
        // upward.
        for (int i = 0; i < 16; i++) {
            level.addParticle(ParticleTypes.CRIT, entity.getX(), y, entity.getZ(),
                    random.nextGaussian() * 0.4, random.nextDouble() * 0.4, random.nextGaussian() * 0.4);
        }
    }

    public static void spawnAttackSparks(Entity entity, int damage, boolean critical) {
        ClientLevel level = Minecraft.getInstance().level;
        if (level == null) return;
        ThreadLocalRandom random = ThreadLocalRandom.current();
        // More damage, more sparks: 2 to 10, doubled on a critical.
        int count = Math.max(2, Math.min(10, damage / 2));
        if (critical) count *= 2;
        double y = entity.getY() + entity.getBbHeight() * 0.5;
        for (int i = 0; i < count; i++) {
            level.addParticle(ModParticles.ATTACK_SPARK.get(), entity.getX(), y, entity.getZ(),
                    random.nextGaussian() * 0.2, random.nextDouble() * 0.2, random.nextGaussian() * 0.2);
        }
    }
}

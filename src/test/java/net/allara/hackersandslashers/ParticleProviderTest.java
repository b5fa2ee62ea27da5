/*
 * Checks that two of the mod's particle types have providers registered on the client particle
 * engine. A sword hit on a zombie must fill the engine with attack sparks only, and they are gone
 * after seven ticks. Creating a stagger indicator through the engine must yield that particle
 * class, still alive after seven ticks with a 20-tick lifetime.
 */
package net.allara.hackersandslashers;

import static org.junit.jupiter.api.Assertions.*;

import net.allara.hackersandslashers.assets.particles.effects.attack.instance.AttackSpark;
import net.allara.hackersandslashers.assets.particles.effects.stun.instance.StaggerIndicator;
import net.allara.hackersandslashers.common.setup.ModParticles;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.loading.StandInHost;

import org.junit.jupiter.api.Test;

class ParticleProviderTest extends StandInTest {

    @Test
    void swordHitSpawnsSparksThroughRegisteredProvider() {
        ParticleEngine engine = Minecraft.getInstance().particleEngine;
        assertTrue(engine.hasProvider(ModParticles.ATTACK_SPARK.get()));
        ServerPlayer player = StandInHost.addPlayer("p", 0, 0, 0);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_SWORD));
        player.attack(StandInHost.spawn(EntityType.ZOMBIE, 0, 0, 2));
        assertFalse(engine.particles.isEmpty());
        // With the list known to be non-empty, allMatch means every particle from the hit is a
        // spark; the message prints the list on failure.
        assertTrue(engine.particles.stream().allMatch(p -> p instanceof AttackSpark), engine.particles.toString());
        StandInHost.tick(7);
        assertTrue(engine.particles.isEmpty(), "sparks live 6 ticks");
    }

    @Test
    void staggerIndicatorBuiltByItsProvider() {
        ParticleEngine engine = Minecraft.getInstance().particleEngine;
        assertTrue(engine.hasProvider(ModParticles.STAGGER_INDICATOR.get()));
        StandInHost.addPlayer("p", 0, 0, 0);
        Particle particle = engine.createParticle(ModParticles.STAGGER_INDICATOR.get(), 1, 2, 3, 0, 0, 0);
        assertInstanceOf(StaggerIndicator.class, particle);
        StandInHost.tick(7);
        // Alive at tick 7 of 20, so it outlasts the sparks.
        assertTrue(particle.isAlive());
        assertEquals(20, particle.getLifetime());
    }
}

/*
 * Exercises critical hits against unarmored 1000-health zombies, so damage reads directly as
 * health lost. An iron sword deals 6 before multipliers. Hitting an unaware zombie from behind is
 * a sneak attack (×2.7), an arrow just above eye height is a headshot (×1.5), and hitting a
 * staggered zombie is a riposte (×2.7) that uses up the stagger. The tests check the client-side
 * feedback for a critical hit, the server toggles for each type, the clamp on summed multipliers,
 * damage types that never crit, and the damage-flash colour picked for each damage category.
 */
package net.allara.hackersandslashers;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import net.allara.hackersandslashers.client.HackersAndSlashersClient;
import net.allara.hackersandslashers.client.effects.DamageFlashManager;
import net.allara.hackersandslashers.common.setup.ModMobEffects;
import net.allara.hackersandslashers.common.setup.ModParticles;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.fml.loading.StandInHost;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.Test;

class CriticalHitTest extends StandInTest {
    /** An unarmored zombie at (x, 0, 0) facing +z, with 1000 health so any damage shows. */
    static Zombie zombie(double x) {
        Zombie zombie = StandInHost.spawn(EntityType.ZOMBIE, x, 0, 0);
        zombie.getAttribute(Attributes.ARMOR).setBaseValue(0);
        zombie.getAttribute(Attributes.MAX_HEALTH).setBaseValue(1000);
        zombie.setHealth(1000);
        return zombie;
    }

    /**
     * Health lost since spawn, given the fixed 1000 starting health.
     */
    static float lost(Zombie zombie) {
        return 1000 - zombie.getHealth();
    }

    /**
     * Sets the main-hand item and moves the player, returning the same player so a call can be
     * chained onto it.
     */
    static ServerPlayer holding(ServerPlayer player, ItemStack stack, double x, double z) {
        player.setItemInHand(net.minecraft.world.InteractionHand.MAIN_HAND, stack);
        player.setPos(x, 0, z);
        return player;
    }

    /**
     * Scans every sound the level has recorded so far, not just those from the latest hit.
     */
    private static boolean critSound(Level level) {
        return level.playedSounds.stream().anyMatch(s -> s.sound() == SoundEvents.PLAYER_ATTACK_CRIT);
    }

    /**
     * Posts a fresh camera-angle event with zero yaw and pitch, so any nonzero angle after posting
     * comes from a listener such as a camera shake.
     */
    private static ViewportEvent.ComputeCameraAngles camera() {
        Minecraft mc = Minecraft.getInstance();
        return NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeCameraAngles(mc.gameRenderer, mc.gameRenderer.getMainCamera(), 0, 0, 0, 0));
    }

    @Test
    void sneakAttackHeadshotAndRiposteMultiplyAndFeedbackReachesClient() {
        StandInHost.tick(10);
        // Before any hit the camera is not shaken.
        assertEquals(0F, camera().getYaw() + camera().getPitch());
        // At z -2 the player stands behind a zombie at the origin that faces +z, which makes the
        // first hit a sneak attack.
        ServerPlayer player = StandInHost.addPlayer("T1Crit", 0, 0, -2);
        Zombie unaware = zombie(0);
        holding(player, new ItemStack(Items.IRON_SWORD), 0, -2).attack(unaware);
        // 6 × 2.7 = 16.2 health lost.
        assertEquals(6 * 2.7F, lost(unaware), 0.01F);
        // Critical-hit feedback plays the crit sound at pitch 0.7.
        assertTrue(unaware.level().playedSounds.stream().anyMatch(s -> s.sound() == SoundEvents.PLAYER_ATTACK_CRIT && s.pitch() == 0.7F));
        // The hit also shakes the client camera.
        assertNotEquals(0F, Math.abs(camera().getYaw()) + Math.abs(camera().getPitch()));
        var particles = Minecraft.getInstance().level.particles;
        assertTrue(particles.stream().anyMatch(p -> p.options() == ParticleTypes.CRIT));
        // Exactly 16 spark particles are spawned for the hit.
        assertEquals(16, particles.stream().filter(p -> p.options() == ModParticles.ATTACK_SPARK.get()).count());
        assertEquals(HackersAndSlashersClient.config.damage_flash_colors.CRITICAL_HIT,
                DamageFlashManager.getFlashInfo(StandInHost.client(unaware)).color());

        Zombie shot = zombie(5);
        // At z 3 the player is in front of the zombie, so the arrow hit is not also a sneak
        // attack.
        holding(player, new ItemStack(Items.BOW), 5, 3);
        Arrow arrow = new Arrow(player.level(), player, new ItemStack(Items.ARROW), null);
        // 0.1 above eye height counts as a headshot: 5 × 1.5 = 7.5.
        arrow.setPos(5, shot.getEyeY() + 0.1, 0.5);
        shot.hurt(player.level().damageSources().arrow(arrow, player), 5);
        assertEquals(5 * 1.5F, lost(shot), 0.01F);

        Zombie staggered = zombie(10);
        staggered.addEffect(new MobEffectInstance(ModMobEffects.STAGGER, 40));
        // The player is in front again, so only the riposte applies: 6 × 2.7 = 16.2, and the
        // stagger is used up.
        holding(player, new ItemStack(Items.IRON_SWORD), 10, 3).attack(staggered);
        assertEquals(6 * 2.7F, lost(staggered), 0.01F);
        assertFalse(staggered.hasEffect(ModMobEffects.STAGGER));
    }

    @Test
    void disabledTypeNeitherMultipliesNorSounds() {
        ServerPlayer player = holding(StandInHost.addPlayer("T1Off", 0, 0, -2), new ItemStack(Items.IRON_SWORD), 0, -2);
        // With sneak attacks disabled, the same hit from behind deals a plain 6 and plays no crit
        // sound.
        HackersAndSlashers.serverConfig.enable_sneak_attack = false;
        Zombie zombie = zombie(0);
        player.attack(zombie);
        assertEquals(6F, lost(zombie), 0.01F);
        assertFalse(critSound(zombie.level()));

        HackersAndSlashers.serverConfig.enable_sneak_attack = true;
        // With ripostes disabled, a frontal hit on a staggered zombie deals a plain 6 and leaves
        // the stagger in place.
        HackersAndSlashers.serverConfig.enable_riposte = false;
        Zombie staggered = zombie(5);
        staggered.addEffect(new MobEffectInstance(ModMobEffects.STAGGER, 40));
        holding(player, player.getMainHandItem(), 5, 3).attack(staggered);
        assertEquals(6F, lost(staggered), 0.01F);
        assertTrue(staggered.hasEffect(ModMobEffects.STAGGER));
        assertFalse(critSound(staggered.level()));
    }

    @Test
    void summedCriticalsAreCappedAt50() throws Exception {
        // The override raises the iron sword's critical multiplier to 30. Standing behind a
        // staggered zombie, the hit is both a sneak attack and a riposte, and the combined
        // multiplier is clamped to 50: 6 × 50 = 300.
        writeData("minecraft", "stat_override", "iron_sword", "{\"criticalMultiplier\": 30}");
        StandInHost.reload(GAME_DIR);
        try {
            ServerPlayer player = holding(StandInHost.addPlayer("T1Cap", 0, 0, -2), new ItemStack(Items.IRON_SWORD), 0, -2);
            Zombie zombie = zombie(0);
            zombie.addEffect(new MobEffectInstance(ModMobEffects.STAGGER, 40));
            player.attack(zombie);
            assertEquals(6 * 50F, lost(zombie), 0.01F);
        } finally {
            // The override file is removed and data reloaded even if an assertion fails, so later
            // tests see the default stats.
            Files.delete(GAME_DIR.resolve("data/minecraft/stat_override/iron_sword.json"));
            StandInHost.reload(GAME_DIR);
        }
    }

    @Test
    void magicAndThrownNeverCritAndFlashFollowsCategory() {
        ServerPlayer player = holding(StandInHost.addPlayer("T1Magic", 0, 0, -2), new ItemStack(Items.IRON_SWORD), 0, -2);
        var colors = HackersAndSlashersClient.config.damage_flash_colors;
        Zombie zombie = zombie(0);
        // Magic damage from behind still does not crit: exactly 4 is lost, and the flash uses the
        // MAGIC colour.
        zombie.hurt(player.level().damageSources().source(DamageTypes.MAGIC, player), 4);
        assertEquals(4F, lost(zombie), 0.01F);
        assertEquals(colors.MAGIC, DamageFlashManager.getFlashInfo(StandInHost.client(zombie)).color());
        // Thrown damage adds a plain 4, for 8 in total, and flashes in the DEFAULT colour.
        zombie.hurt(player.level().damageSources().thrown(player, player), 4);
        assertEquals(8F, lost(zombie), 0.01F);
        assertEquals(colors.DEFAULT, DamageFlashManager.getFlashInfo(StandInHost.client(zombie)).color());
        assertFalse(critSound(zombie.level()));
        // Fire damage with no attacker flashes in the FIRE colour.
        zombie.hurt(player.level().damageSources().inFire(), 1);
        assertEquals(colors.FIRE, DamageFlashManager.getFlashInfo(StandInHost.client(zombie)).color());
    }

    @Test
    void nonWeaponHitClearsStaggerAndBodyShotDoesNotCrit() {
        // A stick is not a melee weapon, so the hit from behind deals the base 1 with no
        // multiplier.
        ServerPlayer player = holding(StandInHost.addPlayer("T1Fist", 0, 0, -2), new ItemStack(Items.STICK), 0, -2);
        Zombie zombie = zombie(0);
        zombie.addEffect(new MobEffectInstance(ModMobEffects.STAGGER, 40));
        player.attack(zombie);
        assertEquals(1F, lost(zombie), 0.01F);
        // Even without a critical hit, the stick hit still removes the stagger.
        assertFalse(zombie.hasEffect(ModMobEffects.STAGGER));

        Zombie shot = zombie(5);
        holding(player, new ItemStack(Items.BOW), 5, 3);
        Arrow arrow = new Arrow(player.level(), player, new ItemStack(Items.ARROW), null);
        // 0.5 below eye height is a body shot, so the arrow deals a plain 5 and plays no crit
        // sound.
        arrow.setPos(5, shot.getEyeY() - 0.5, 0.5);
        shot.hurt(player.level().damageSources().arrow(arrow, player), 5);
        assertEquals(5F, lost(shot), 0.01F);
        assertFalse(critSound(shot.level()));
    }
}

/*
 * Checks that starting the mod registers its effect, particles, sound, player attribute and packet
 * types, that a damage flash packet reaches the client with the default colour, and that datapack
 * override files are picked up on reload. A second test reads the JSON config files written at
 * start and loads an edited server file back through the AutoConfig holder. Both tests change
 * shared files under GAME_DIR and put them back before finishing, so later tests see the starting
 * data and defaults.
 */
package net.allara.hackersandslashers;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigHolder;
import net.allara.hackersandslashers.client.HackersAndSlashersClient;
import net.allara.hackersandslashers.client.effects.DamageFlashManager;
import net.allara.hackersandslashers.common.network.packets.*;
import net.allara.hackersandslashers.common.setup.*;
import net.allara.hackersandslashers.config.ServerConfigWrapper;
import net.allara.hackersandslashers.datapacks.MobBehaviorOverrideLoader;
import net.allara.hackersandslashers.datapacks.WeaponStatOverrideLoader;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.neoforged.fml.loading.StandInHost;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import org.junit.jupiter.api.Test;

class StartAndConfigTest extends StandInTest {
    /**
     * Ids are built in the mod's namespace, which is what the registries and the override loaders
     * are keyed by here.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("hackersandslashers", path);
    }

    @Test
    void modStartRegistersEverything() throws Exception {
        // assertSame, not assertEquals: each holder must resolve to the very object the game
        // registry keeps under that id.
        assertSame(ModMobEffects.STAGGER.get(), BuiltInRegistries.MOB_EFFECT.get(id("stagger")));
        assertSame(ModParticles.ATTACK_SPARK.get(), BuiltInRegistries.PARTICLE_TYPE.get(id("attack_spark")));
        assertSame(ModParticles.STAGGER_INDICATOR.get(), BuiltInRegistries.PARTICLE_TYPE.get(id("stagger_indicator")));
        assertSame(ModSounds.SPYGLASS_ZOOM.get(), BuiltInRegistries.SOUND_EVENT.get(id("spyglass_zoom")));
        // A player is added so the attribute can be looked up on a live entity; null would mean
        // players never got the attribute.
        ServerPlayer player = StandInHost.addPlayer("T1Start", 0, 0, 0);
        assertNotNull(player.getAttribute(ModAttributes.SNEAKINESS));

        // Every packet type, in both directions, must be known to the network registry; the
        // message names the id that failed.
        List.of(S2C_PacketPlayCameraShake.TYPE, S2C_PacketSpawnCritParticle.TYPE, S2C_PacketSpawnAttackParticle.TYPE,
                S2C_PacketDamageFlashEffect.TYPE, S2C_PacketPutShadowFormTimeout.TYPE, S2C_PacketUpdateClientTargetData.TYPE,
                C2S_PacketServerBashExecute.TYPE, C2S_PacketServerParryExecute.TYPE)
                .forEach(type -> assertTrue(NetworkRegistry.isRegistered(type), type.id().toString()));
        Zombie zombie = StandInHost.spawn(EntityType.ZOMBIE, 3, 0, 0);
        // The zombie's client-side copy should end up with the DEFAULT colour from the client
        // config after a "generic" flash with the false flag.
        PacketDistributor.sendToPlayer(player, new S2C_PacketDamageFlashEffect(zombie.getId(), "generic", false));
        assertEquals(HackersAndSlashersClient.config.damage_flash_colors.DEFAULT,
                DamageFlashManager.getFlashInfo(StandInHost.client(zombie)).color());

        // One weapon stat override and one empty mob override are written; the deletes below
        // expect them at data/hackersandslashers/<folder>/<name>.json under GAME_DIR.
        writeData("hackersandslashers", "stat_override", "t1_blade", "{\"criticalMultiplier\": 3}");
        writeData("hackersandslashers", "mob_behavior_override", "t1_mob", "{}");
        StandInHost.reload(GAME_DIR);
        assertTrue(WeaponStatOverrideLoader.INSTANCE.hasOverride(id("t1_blade")));
        assertTrue(MobBehaviorOverrideLoader.INSTANCE.hasOverride(id("t1_mob")));
        // Deleting both files and reloading again leaves the loaders without these overrides for
        // later tests.
        Files.delete(GAME_DIR.resolve("data/hackersandslashers/stat_override/t1_blade.json"));
        Files.delete(GAME_DIR.resolve("data/hackersandslashers/mob_behavior_override/t1_mob.json"));
        StandInHost.reload(GAME_DIR);
    }

    @Test
    void configFilesWrittenWithDefaultsAndReadBack() throws Exception {
        // The substrings match gson's pretty printing, which writes ": " between each key and its
        // value.
        Path dir = GAME_DIR.resolve("config/hackersandslashers");
        String server = Files.readString(dir.resolve("server.json"));
        assertTrue(server.contains("\"enable_headshot\": true"), server);
        assertTrue(server.contains("\"aggro_leader_multiplier\": 1.5"), server);
        String client = Files.readString(dir.resolve("client.json"));
        assertTrue(client.contains("\"stealtho_meter_style\": \"CROSSHAIR\""), client);
        assertTrue(client.contains("\"enable_critical_burst\": true"), client);

        ConfigHolder<ServerConfigWrapper> holder = AutoConfig.getConfigHolder(ServerConfigWrapper.class);
        try {
            // Only one key is changed, in the file's own text, so every other value stays as
            // written.
            Files.writeString(dir.resolve("server.json"), server.replace("\"enable_headshot\": true", "\"enable_headshot\": false"));
            // load returns true when the file parsed; the edited key must then read false while an
            // untouched flag such as enable_riposte stays true.
            assertTrue(holder.load());
            assertFalse(holder.getConfig().serverConfig.enable_headshot);
            assertTrue(holder.getConfig().serverConfig.enable_riposte);
        } finally {
            // Runs even when an assertion failed, so the shared holder goes back to the original
            // file contents.
            Files.writeString(dir.resolve("server.json"), server);
            holder.load();
        }
    }
}

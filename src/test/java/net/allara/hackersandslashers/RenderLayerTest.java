/*
 * Checks the mod's two entity overlay layers, the damage flash and the marked-target tint, by
 * rendering client entities into recording buffers and reading back the vertices of each render
 * type. A fresh hit's flash must carry the configured colour at full alpha, and none must be drawn
 * when the option is off or a few ticks have passed. A marked entity gets a red tint at alpha 150.
 * The last test adds both layers to a GeckoLib renderer through the compat handler and checks the
 * same overlays there.
 */
package net.allara.hackersandslashers;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.allara.hackersandslashers.client.HackersAndSlashersClient;
import net.allara.hackersandslashers.client.effects.DamageFlashManager;
import net.allara.hackersandslashers.client.effects.MarkedTargetsManager;
import net.allara.hackersandslashers.compat.geckolib.GeckolibCompatHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource.BufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.neoforged.fml.loading.StandInHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

class RenderLayerTest extends StandInTest {
    private static final String FLASH = "entity_damage_flash_overlay", MARKED = "marked_target_overlay";
    private final BufferSource buffers = Minecraft.getInstance().renderBuffers().bufferSource();

    @BeforeEach
    void noCriticals() {
        HackersAndSlashers.serverConfig.enable_sneak_attack = false;
        HackersAndSlashers.serverConfig.enable_headshot = false;
        HackersAndSlashers.serverConfig.enable_riposte = false;
    }

    /**
     * Clears the recording first so the returned list holds only this entity's vertices of one
     * render type.
     */
    private List<BufferSource.Vertex> draw(Entity clientEntity, String renderType) {
        buffers.clearRecording();
        Minecraft.getInstance().getEntityRenderDispatcher().render(clientEntity, new PoseStack(), buffers);
        return buffers.verticesOf(renderType);
    }

    @Test
    void hitEntityFlashesAndMarkedPlayerIsTinted() {
        ServerPlayer player = StandInHost.addPlayer("p", 0, 0, 0);
        ServerPlayer other = StandInHost.addPlayer("q", 3, 0, 0);
        Zombie zombie = StandInHost.spawn(EntityType.ZOMBIE, 0, 0, 2);
        player.attack(zombie);
        StandInHost.tick(1);
        Entity clientZombie = StandInHost.client(zombie);
        List<BufferSource.Vertex> flash = draw(clientZombie, FLASH);
        // Four vertices, the size of one quad.
        assertEquals(4, flash.size());
        // The config colour carries no alpha, so ORing in 0xFF000000 gives the full-opacity ARGB
        // value the flash must have.
        int expected = 0xFF000000 | HackersAndSlashersClient.config.damage_flash_colors.DEFAULT;
        assertTrue(flash.stream().allMatch(v -> v.argb() == expected), flash.toString());
        assertTrue(draw(clientZombie, MARKED).isEmpty());

        LivingEntity clientOther = (LivingEntity) StandInHost.client(other);
        MarkedTargetsManager.addMarkedTarget(clientOther, 100);
        List<BufferSource.Vertex> marked = draw(clientOther, MARKED);
        assertEquals(4, marked.size());
        // 150 << 24 | 0xFF6464 is alpha 150 with red 255 and green and blue 100.
        assertTrue(marked.stream().allMatch(v -> v.argb() == (150 << 24 | 0xFF6464)), marked.toString());
    }

    @Test
    void flashOnlyEarlyInHurtTimeAndWhenEnabled() {
        ServerPlayer player = StandInHost.addPlayer("p", 0, 0, 0);
        Zombie zombie = StandInHost.spawn(EntityType.ZOMBIE, 0, 0, 2);
        player.attack(zombie);
        StandInHost.tick(1);
        // With the option off, drawing records nothing and no flash info is stored for the zombie.
        HackersAndSlashersClient.config.enable_custom_damage_flash = false;
        assertTrue(draw(StandInHost.client(zombie), FLASH).isEmpty());
        assertNull(DamageFlashManager.getFlashInfo(zombie));

        HackersAndSlashersClient.config.enable_custom_damage_flash = true;
        player.attack(zombie);
        // Four ticks later flash info exists but nothing is drawn, so elapsed time since the hit,
        // not stored info alone, decides the draw.
        StandInHost.tick(4);
        assertTrue(draw(StandInHost.client(zombie), FLASH).isEmpty());
        assertNotNull(DamageFlashManager.getFlashInfo(zombie));
    }

    /**
     * A vanilla zombie that also implements GeckoLib's animatable type, so a GeoEntityRenderer can
     * be built for it.
     */
    static class GeoZombie extends Zombie implements GeoAnimatable {
        GeoZombie(Level level) {
            super(EntityType.ZOMBIE, level);
        }
    }

    @Test
    void geckolibRendererGetsBothLayers() {
        StandInHost.addPlayer("p", 0, 0, 0);
        GeoEntityRenderer<GeoZombie> renderer = new GeoEntityRenderer<>(
                new EntityRendererProvider.Context(Minecraft.getInstance().getEntityRenderDispatcher()),
                new DefaultedEntityGeoModel<>(ResourceLocation.fromNamespaceAndPath("test", "geo_zombie")));
        GeckolibCompatHandler.addLayerToGeckoRenderer(renderer);
        GeoZombie entity = new GeoZombie(Minecraft.getInstance().level);
        // Setting hurtTime equal to hurtDuration puts the entity at the start of its hurt time.
        entity.hurtTime = entity.hurtDuration = 10;
        DamageFlashManager.setFlash(entity, 0x123456);
        MarkedTargetsManager.addMarkedTarget(entity, 100);
        buffers.clearRecording();
        renderer.render(entity, 0, 1, new PoseStack(), buffers, LightTexture.FULL_BRIGHT);
        assertTrue(buffers.verticesOf(FLASH).stream().allMatch(v -> v.argb() == 0xFF123456));
        // Here the tint is 0xFF1414, red 255 with green and blue 20, unlike the 0xFF6464 on the
        // marked player above.
        assertTrue(buffers.verticesOf(MARKED).stream().allMatch(v -> v.argb() == (150 << 24 | 0xFF1414)));
        // Exactly one quad for each layer.
        assertEquals(List.of(4, 4), List.of(buffers.verticesOf(FLASH).size(), buffers.verticesOf(MARKED).size()));
    }
}

/*
 * Client-side hooks for stealth visuals, driven by client ticks and world rendering. Several
 * ClientTickEvent.Pre listeners refresh sense state, expire marked targets, update shadow-form and
 * PvP alert status, and drop shadow-form timeouts, and their order relative to each other is not
 * fixed here. Timeouts come from the server when one player attacks another and are cleared here
 * once the attacker is no longer present or visible. After entities render, a camera-facing
 * texture is drawn over each mob that StealthClientManager reports as having an active effect.
 */
package net.allara.hackersandslashers.handlers.stealth;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.allara.hackersandslashers.client.effects.MarkedTargetsManager;
import net.allara.hackersandslashers.client.viewport.StealthClientManager;
import net.allara.hackersandslashers.debug.DebugManager;
import net.allara.hackersandslashers.impl.combat.mechanics.stealth.StealthPvp;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;

@EventBusSubscriber(modid = "hackersandslashers", value = Dist.CLIENT)
public class ClientStealthHandler {
    @SubscribeEvent
    public static void updateSenseStatus(ClientTickEvent.Pre event) {
        StealthClientManager.updateActiveSense();
    }
    @SubscribeEvent
    public static void renderShadowForm(RenderPlayerEvent.Pre event) {
            StealthPvp.renderShadowForm(event);
    }
    @SubscribeEvent
    public static void updateShadowFormStatus(ClientTickEvent.Pre event) {
        // Expired marked targets are cleared before shadow-form status is recomputed in the same
        // tick.
        MarkedTargetsManager.cleanupExpiredTargets();
        StealthPvp.updateShadowFormStatus(event);
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Pre event) {
        StealthPvp.updatePvpAlertLevel();
    }

    @SubscribeEvent
    public static void removeShadowFormTimeout(ClientTickEvent.Pre event) {
        Player observer = Minecraft.getInstance().player;

        // No local player exists before a world is joined.
        if (observer == null) return;

        Set<UUID> timedOutUuids = StealthPvp.getTimeoutsForObserver(observer);
        if (timedOutUuids == null || timedOutUuids.isEmpty()) return;

        Set<UUID> uuidsToRemove = new HashSet<>();

        // Timeouts end once the attacker is gone or out of sight
        for (UUID timedOutUuid : new HashSet<>(timedOutUuids)) {
            Player timedOutPlayer = observer.level().getPlayerByUUID(timedOutUuid);
            if (timedOutPlayer == null || !observer.hasLineOfSight(timedOutPlayer)) {
                uuidsToRemove.add(timedOutUuid);
            }
        }

        if (!uuidsToRemove.isEmpty()) {
            for (UUID uuidToRemove : uuidsToRemove) {
                StealthPvp.removeShadowFormTimeout(observer, uuidToRemove);
            }
        }
    }
    @SubscribeEvent
    public static void renderCustomEffects(RenderLevelStageEvent event){
        // The render event fires at several stages per frame, and drawing happens only once, after
        // entities.
        if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_ENTITIES) {
            Minecraft mc = Minecraft.getInstance();

            ClientLevel level = mc.level;
            if (level == null) return;

            // Keys are entity ids resolved through level.getEntity, and values are the ticks left
            // on each effect.
            Map<Integer,Integer> effectsToRender = StealthClientManager.getActiveEffects();

            if (effectsToRender.isEmpty()) return;

            PoseStack poseStack = event.getPoseStack();

            MultiBufferSource.BufferSource bufferSource = mc.renderBuffers().bufferSource();

            Vec3 cameraPos = mc.gameRenderer.getMainCamera().getPosition();
            poseStack.pushPose();
            // Shifting by the negative camera position makes later translations use plain world
            // coordinates for each mob.
            poseStack.translate(-cameraPos.x, -cameraPos.y, -cameraPos.z);

            ResourceLocation senseTexture = ResourceLocation.fromNamespaceAndPath("hackersandslashers", "textures/entity/reward_orb.png");

            effectsToRender.forEach((mobId, ticksLeft) -> {
                Entity entity = level.getEntity(mobId);

                // Ids that no longer resolve, or that resolve to non-mob entities, are skipped but
                // stay in the map.
                if (entity instanceof Mob mob) {
                    poseStack.pushPose();

                    // Places the billboard 0.2 blocks below the top of the mob's bounding box.
                    poseStack.translate(mob.getX(), mob.getY() - 0.2 + mob.getBbHeight(), mob.getZ());

                    // Applying the camera rotation turns the quad to face the viewer.
                    poseStack.mulPose(mc.gameRenderer.getMainCamera().rotation());

                    // Both arguments come from ticks left: at 20 ticks they are 0.5 and 2.0, and
                    // at 0 ticks they are 1.5 and 0.0, so the first grows and the second shrinks
                    // as the effect runs out.
                    DebugManager.drawTextureBillboard(poseStack, bufferSource, senseTexture, 1.5F - (ticksLeft / 20.0F), ticksLeft / 10.0F);
                    poseStack.popPose();
                }
            });

            // Balances the camera-relative push made before the loop.
            poseStack.popPose();
        }
    }
}

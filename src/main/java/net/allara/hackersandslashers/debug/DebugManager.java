/*
 * Client-side debug overlay for mob detection: a map from mob entity id to the ids of that mob's
 * targets is filled through updateMobTargets and pruned once every 20 client ticks. After entities
 * are rendered, if the debug config flag is on, each living mob within 64 blocks of the player
 * gets a listening circle, lines to its targets and a vision cone clipped against blocks. The
 * target queries and getTargetsForMob read the same map. The map is concurrent, so reads during
 * rendering can overlap with updates.
 */
package net.allara.hackersandslashers.debug;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.allara.hackersandslashers.client.HackersAndSlashersClient;
import net.allara.hackersandslashers.utils.helper.DatapackHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import org.joml.Matrix4f;

@EventBusSubscriber(modid = "hackersandslashers", value = Dist.CLIENT)
public class DebugManager {

    /**
     * Keyed by mob entity id; each value is the list of target entity ids last stored for that
     * mob. Entries stay until replaced, emptied, or pruned because their mob is gone or dead.
     */
    private static final Map<Integer, List<Integer>> MOB_TARGETS_CACHE = new ConcurrentHashMap<>();
    /**
     * Counts client ticks up to 20, so pruning runs roughly once a second at 20 ticks per second.
     */
    private static int tickCounter = 0;

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        tickCounter++;
        if (tickCounter >= 20) {
            cleanStaleEntries();
            tickCounter = 0;
        }
    }

    /**
     * Drops every entry whose mob id no longer resolves in the current client level or whose
     * entity is dead. It does nothing when no level is loaded, so entries stored before a level
     * exists are kept until one does.
     */
    public static void cleanStaleEntries() {
        if (MOB_TARGETS_CACHE.isEmpty())
            return;
        ClientLevel level = Minecraft.getInstance().level;
        if (level == null)
            return;
        MOB_TARGETS_CACHE.entrySet().removeIf(entry -> {
            Entity mob = level.getEntity(entry.getKey());
            return mob == null || !mob.isAlive();
        });
    }

    /**
     * An empty list removes the mob's entry instead of storing it, so the map never holds empty
     * lists added through this method. A non-empty list is stored as the given reference and
     * replaces any earlier one.
     */
    public static void updateMobTargets(int mobId, List<Integer> targetIds) {
        if (targetIds.isEmpty())
            MOB_TARGETS_CACHE.remove(mobId);
        else
            MOB_TARGETS_CACHE.put(mobId, targetIds);
    }

    /**
     * Scans every cached list for the player's id; it returns false for a null or dead player
     * without scanning.
     */
    public static boolean isPlayerTargetForAnyMob(Player player) {
        if (player == null || !player.isAlive())
            return false;
        for (List<Integer> targets : MOB_TARGETS_CACHE.values())
            if (targets.contains(player.getId()))
                return true;
        return false;
    }

    /**
     * Each cached mob id is looked up in the player's own level, and only a living entity whose
     * type equals targetType exactly counts. Entries whose mob cannot be found there are skipped,
     * not removed.
     */
    public static boolean isPlayerTargetForMobType(Player player, EntityType<?> targetType) {
        if (player == null || !player.isAlive() || targetType == null)
            return false;
        for (Map.Entry<Integer, List<Integer>> entry : MOB_TARGETS_CACHE.entrySet()) {
            int mobId = entry.getKey();
            List<Integer> targetIds = entry.getValue();
            Entity entity = player.level().getEntity(mobId);
            if (entity instanceof LivingEntity living
                    && living.getType().equals(targetType)
                    && targetIds.contains(player.getId()))
                return true;
        }
        return false;
    }

    /**
     * Returns an immutable empty list for unknown mobs, so callers can check isEmpty or size
     * without a null check.
     */
    public static List<Integer> getTargetsForMob(int mobId) {
        return MOB_TARGETS_CACHE.getOrDefault(mobId, Collections.emptyList());
    }

    @SubscribeEvent
    public static void renderDebugThings(RenderLevelStageEvent event) {
        // Only the AFTER_ENTITIES stage draws, so the overlay is emitted once per frame, after
        // entities are rendered.
        if (HackersAndSlashersClient.config.debug_mob_detection
                && event.getStage() == RenderLevelStageEvent.Stage.AFTER_ENTITIES) {
            final Minecraft mc = Minecraft.getInstance();
            final Player player = mc.player;
            final ClientLevel level = mc.level;
            if (player == null || level == null)
                return;

            final PoseStack poseStack = event.getPoseStack();
            final MultiBufferSource.BufferSource bufferSource = mc.renderBuffers().bufferSource();
            final Vec3 cameraPos = mc.gameRenderer.getMainCamera().getPosition();

            poseStack.pushPose();
            // Shifting the pose by the negative camera position lets the draw helpers pass world
            // coordinates straight in as vertices.
            poseStack.translate(-cameraPos.x, -cameraPos.y, -cameraPos.z);

            level.getEntitiesOfClass(Mob.class, player.getBoundingBox().inflate(64.0)).forEach(mob -> {
                if (mob.isAlive()) {
                    List<Integer> targetIds = getTargetsForMob(mob.getId());
                    double listeningRange = DatapackHelper.getMobListeningRange(mob);
                    // A mob with more than one target gets a 360 degree cone, drawn as a full
                    // circle around it; a sleeping mob's vision range is 0, which collapses the
                    // cone onto its eyes. A configured field of view of 0 or less skips the cone
                    // entirely.
                    double fieldOfView = targetIds.size() > 1 ? 360D : DatapackHelper.getMobFov(mob);
                    double visionRange = mob.isSleeping() ? 0D : DatapackHelper.getMobVisionRange(mob);
                    drawListeningRadius(poseStack, bufferSource, mob, listeningRange);
                    if (!targetIds.isEmpty()) {
                        drawThreatLines(poseStack, bufferSource, mob, targetIds);
                    }
                    if (fieldOfView > 0) {
                        drawVisionCone(poseStack, bufferSource, mob, visionRange, fieldOfView);
                    }
                }
            });

            poseStack.popPose();
            // Flushes the buffered line vertices now, while the pushed pose is no longer on the
            // stack.
            bufferSource.endBatch();
        }
    }

    /**
     * Rounds the level up to the next multiple of ten between 10 and 90: 25 gives alert_30.png, 10
     * gives alert_10.png, and anything above 90, including 150, gives alert_90.png. Levels of 10
     * or less, negatives included, give alert_10.png.
     */
    public static String getSightOverlay(double sightLevel) {
        int[] thresholds = { 10, 20, 30, 40, 50, 60, 70, 80, 90 };
        String basePath = "hackersandslashers:screens/legacy/alert_";

        for (int threshold : thresholds) {
            if (sightLevel <= threshold) {
                return basePath + threshold + ".png";
            }
        }
        return basePath + "90.png";
    }

    private static void drawThreatLines(PoseStack poseStack, MultiBufferSource.BufferSource bufferSource, Mob mob,
            List<Integer> targetIds) {
        VertexConsumer buffer = bufferSource.getBuffer(RenderType.lines());
        Matrix4f matrix = poseStack.last().pose();
        // Each line runs from the mob's eye height to the middle of the target's bounding box.
        // Target ids that no longer resolve in the mob's level are silently skipped.
        final Vec3 startPoint = mob.position().add(0, mob.getEyeHeight(), 0);
        float r = 0.0f, g = 1.0f, b = 1.0f, a = 0.8f;

        for (int targetId : targetIds) {
            Entity targetEntity = mob.level().getEntity(targetId);
            if (targetEntity != null) {
                final Vec3 endPoint = targetEntity.position().add(0, targetEntity.getBbHeight() / 2.0, 0);
                buffer.addVertex(matrix, (float) startPoint.x, (float) startPoint.y, (float) startPoint.z).setColor(r,
                        g, b, a).setNormal(1.0f, 1.0f, 1.0f);
                buffer.addVertex(matrix, (float) endPoint.x, (float) endPoint.y, (float) endPoint.z).setColor(r, g, b,
                        a).setNormal(1.0f, 1.0f, 1.0f);
            }
        }
    }

    private static void drawListeningRadius(PoseStack poseStack, MultiBufferSource.BufferSource bufferSource, Mob mob,
            double radius) {
        VertexConsumer buffer = bufferSource.getBuffer(RenderType.lines());
        Matrix4f matrix = poseStack.last().pose();
        float r = 1.0f, g = 1.0f, b = 0.0f, a = 0.1f;
        // Draws 360 one-degree segments as vertex pairs at the mob's foot height. The circle is
        // yellow at alpha 0.1, so a radius of 16 makes a faint ring 16 blocks out.
        for (int i = 0; i < 360; i++) {
            double angle1 = Math.toRadians(i), angle2 = Math.toRadians(i + 1);
            double x1 = mob.getX() + Math.cos(angle1) * radius, z1 = mob.getZ() + Math.sin(angle1) * radius;
            double x2 = mob.getX() + Math.cos(angle2) * radius, z2 = mob.getZ() + Math.sin(angle2) * radius;
            buffer.addVertex(matrix, (float) x1, (float) mob.getY(), (float) z1).setColor(r, g, b, a).setNormal(1.0f,
                    1.0f, 1.0f);
            buffer.addVertex(matrix, (float) x2, (float) mob.getY(), (float) z2).setColor(r, g, b, a).setNormal(1.0f,
                    1.0f, 1.0f);
        }
    }

    /**
     * Emits one quad of the given size centred on the current pose origin in its XY plane. It is
     * fully lit and has no overlay, and its texture is mapped from v 0 at the bottom to v 1 at the
     * top. Callers must orient and position the pose beforehand.
     */
    public static void drawTextureBillboard(PoseStack poseStack, MultiBufferSource.BufferSource bufferSource,
            ResourceLocation texturePath, float size, float alpha) {
        VertexConsumer buffer = bufferSource.getBuffer(RenderType.entityTranslucent(texturePath));
        Matrix4f matrix = poseStack.last().pose();
        float r = 1F, g = 1F, b = 1F;
        float halfSize = size / 2.0f;
        int packedLight = LightTexture.FULL_BRIGHT;

        buffer.addVertex(matrix, -halfSize, halfSize, 0).setColor(r, g, b, alpha).setUv(0, 1).setOverlay(OverlayTexture.NO_OVERLAY).setLight(packedLight).setNormal(0, 1, 0);
        buffer.addVertex(matrix, -halfSize, -halfSize, 0).setColor(r, g, b, alpha).setUv(0, 0).setOverlay(OverlayTexture.NO_OVERLAY).setLight(packedLight).setNormal(0, 1, 0);
        buffer.addVertex(matrix, halfSize, -halfSize, 0).setColor(r, g, b, alpha).setUv(1, 0).setOverlay(OverlayTexture.NO_OVERLAY).setLight(packedLight).setNormal(0, 1, 0);
        buffer.addVertex(matrix, halfSize, halfSize, 0).setColor(r, g, b, alpha).setUv(1, 1).setOverlay(OverlayTexture.NO_OVERLAY).setLight(packedLight).setNormal(0, 1, 0);

    }

    private static void drawInfoText(PoseStack poseStack, MultiBufferSource.BufferSource bufferSource, Mob mob) {
        Minecraft mc = Minecraft.getInstance();
        Font font = mc.font;
        List<Component> infoLines = new ArrayList<>();
        // Rotating by the camera rotation faces the text toward the viewer. The negative Y scale
        // flips it upright for font drawing, at 0.015 blocks per font unit.
        poseStack.mulPose(mc.gameRenderer.getMainCamera().rotation());
        poseStack.scale(0.015F, -0.015F, 0.015F);
        Matrix4f matrix = poseStack.last().pose();
        int yOffset = 0;
        for (Component line : infoLines) {
            // Each line is centred horizontally and stacked 10 units below the previous one.
            float xOffset = -font.width(line) / 2.0f;
            font.drawInBatch(line, xOffset, yOffset, -1, false, matrix, bufferSource, Font.DisplayMode.SEE_THROUGH, 0,
                    LightTexture.FULL_BRIGHT);
            yOffset += 10;
        }
    }

    private static void drawVisionCone(PoseStack poseStack, MultiBufferSource.BufferSource bufferSource, Mob mob,
            double visionRange, double fov) {
        VertexConsumer buffer = bufferSource.getBuffer(RenderType.lines());
        Matrix4f matrix = poseStack.last().pose();
        // Angles follow the mob's head yaw: a point at angle θ lies at sin(-θ) by range along x
        // and cos(-θ) by range along z, so yaw 0 points toward +z. With fov 90 the edges sit at
        // yaw -45 and yaw +45.
        Vec3 eyePos = new Vec3(mob.getX(), mob.getY() + mob.getEyeHeight(), mob.getZ());
        float yaw = mob.yHeadRot;
        float r = 1F, g = 0.2F, b = 0.2F, a = 0.75F;
        float angleLeft = yaw - (float) fov / 2.0f;
        float x1_theoretical = (float) (eyePos.x + Math.sin(Math.toRadians(-angleLeft)) * visionRange);
        float z1_theoretical = (float) (eyePos.z + Math.cos(Math.toRadians(-angleLeft)) * visionRange);
        Vec3 endPointLeft = new Vec3(x1_theoretical, eyePos.y, z1_theoretical);
        // Each edge and arc point is clipped to the first visually solid block, so walls shorten
        // the cone.
        Vec3 finalPointLeft = raycastToPoint(mob, eyePos, endPointLeft);
        buffer.addVertex(matrix, (float) eyePos.x, (float) eyePos.y, (float) eyePos.z).setColor(r, g, b, a).setNormal(1, 1, 1);
        buffer.addVertex(matrix, (float) finalPointLeft.x, (float) finalPointLeft.y, (float) finalPointLeft.z).setColor(r, g, b, a).setNormal(1, 1, 1);
        float angleRight = yaw + (float) fov / 2.0f;
        float x2_theoretical = (float) (eyePos.x + Math.sin(Math.toRadians(-angleRight)) * visionRange);
        float z2_theoretical = (float) (eyePos.z + Math.cos(Math.toRadians(-angleRight)) * visionRange);
        Vec3 endPointRight = new Vec3(x2_theoretical, eyePos.y, z2_theoretical);
        Vec3 finalPointRight = raycastToPoint(mob, eyePos, endPointRight);
        buffer.addVertex(matrix, (float) eyePos.x, (float) eyePos.y, (float) eyePos.z).setColor(r, g, b, a).setNormal(1, 1, 1);
        buffer.addVertex(matrix, (float) finalPointRight.x, (float) finalPointRight.y, (float) finalPointRight.z).setColor(r, g, b, a).setNormal(1, 1, 1);
        Vec3 lastArcPoint = finalPointLeft;
        // Arc steps of 2 degrees run from the left edge to the right edge. For yaw 0 and fov 90,
        // the steps go from -43 through 45, which gives 45 chords. A fov that is not a multiple of
        // 2 stops short of the right edge.
        for (float i = angleLeft + 2; i <= angleRight; i += 2) {
            float arcX_theoretical = (float) (eyePos.x + Math.sin(Math.toRadians(-i)) * visionRange);
            float arcZ_theoretical = (float) (eyePos.z + Math.cos(Math.toRadians(-i)) * visionRange);
            Vec3 currentArcEndPoint = new Vec3(arcX_theoretical, eyePos.y, arcZ_theoretical);
            Vec3 currentFinalArcPoint = raycastToPoint(mob, eyePos, currentArcEndPoint);
            buffer.addVertex(matrix, (float) lastArcPoint.x, (float) lastArcPoint.y, (float) lastArcPoint.z).setColor(r, g, b, a).setNormal(1, 1, 1);
            buffer.addVertex(matrix, (float) currentFinalArcPoint.x, (float) currentFinalArcPoint.y, (float) currentFinalArcPoint.z).setColor(r, g, b, a).setNormal(1, 1, 1);
            lastArcPoint = currentFinalArcPoint;
        }
    }

    private static Vec3 raycastToPoint(Mob sourceEntity, Vec3 startPos, Vec3 endPos) {
        // Uses visual block shapes and ignores fluids, so water and lava do not block the cone.
        ClipContext context = new ClipContext(startPos, endPos, ClipContext.Block.VISUAL, ClipContext.Fluid.NONE,
                sourceEntity);
        return sourceEntity.level().clip(context).getLocation();
    }
}

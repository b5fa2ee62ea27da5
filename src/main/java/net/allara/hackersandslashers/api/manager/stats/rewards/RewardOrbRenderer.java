/*
 * Draws each reward orb as a camera-facing, full-bright textured quad that bobs and pulses in
 * brightness, tinted from the orb's RGB color.
 */
package net.allara.hackersandslashers.api.manager.stats.rewards;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class RewardOrbRenderer extends EntityRenderer<RewardOrbEntity> {
  private static final ResourceLocation TEXTURE =
          ResourceLocation.fromNamespaceAndPath("hackersandslashers", "textures/entity/reward_orb.png");

  // Glow effect using ENERGY_SWIRL
  private static final RenderType RENDER_TYPE = RenderType.energySwirl(TEXTURE, 0f, 0f);

  public RewardOrbRenderer(EntityRendererProvider.Context context) {
    super(context);
    this.shadowRadius = 0.15f;
    this.shadowStrength = 0.75f;
  }

  @Override
  public void render(RewardOrbEntity orb, float entityYaw, float partialTicks, PoseStack poseStack,
                     MultiBufferSource buffer, int packedLight) {
    poseStack.pushPose();

    // Pulsing effect
    float tick = (orb.tickCount + partialTicks) / 10f;
    float scale = 0.95f + 0.25f * Mth.sin(tick);

    // Bobbing up/down
    float bob = Mth.sin(tick) * 0.1f;
    poseStack.translate(0, 0.2f + bob, 0);

    // Billboarding to face camera
    poseStack.mulPose(entityRenderDispatcher.cameraOrientation());
    poseStack.scale(0.3f, 0.3f, 0.3f);

    // --- Dynamic RGB → saturated glowing color ---
    Vec3 rgb = orb.getRgbColor();
    // Scale tints brightness only; the quad's size stays fixed.
    double r = rgb.x * scale;
    double g = rgb.y * scale;
    double b = rgb.z * scale;

    // Lift toward a minimum brightness to prevent dark colors
    double minBrightness = 0.1;
    // Each channel is clamped to 0..1 and mapped into 0.1..1, so 0.2 becomes 0.28.
    r = Mth.clamp(r, 0.0, 1.0) * (1.0 - minBrightness) + minBrightness;
    g = Mth.clamp(g, 0.0, 1.0) * (1.0 - minBrightness) + minBrightness;
    b = Mth.clamp(b, 0.0, 1.0) * (1.0 - minBrightness) + minBrightness;

    // Map to higher-brightness color "ramp" to keep reds/greens from being too dark
    // Push values toward 0.5-1.0 range for glowing effect
    int colorR = (int) (Mth.clamp(r, 0.5, 1.0) * 255);
    int colorG = (int) (Mth.clamp(g, 0.5, 1.0) * 255);
    int colorB = (int) (Mth.clamp(b, 0.5, 1.0) * 255);

    VertexConsumer consumer = buffer.getBuffer(RENDER_TYPE);
    var pose = poseStack.last();
    // Full brightness replaces packedLight, so the orb ignores world lighting.
    int fullBright = LightTexture.FULL_BRIGHT;

    // Draw a flat quad facing the camera
    vertex(consumer, pose, -0.5f, -0.25f, colorR, colorG, colorB, 0f, 1f, fullBright);
    vertex(consumer, pose,  0.5f, -0.25f, colorR, colorG, colorB, 1f, 1f, fullBright);
    vertex(consumer, pose,  0.5f,  0.75f, colorR, colorG, colorB, 1f, 0f, fullBright);
    vertex(consumer, pose, -0.5f,  0.75f, colorR, colorG, colorB, 0f, 0f, fullBright);

    poseStack.popPose();
  }

  private static void vertex(VertexConsumer consumer, PoseStack.Pose pose, float x, float y,
                             int r, int g, int b, float u, float v, int light) {
    // Vertices are fully opaque, with an upward normal and no overlay.
    consumer.addVertex(pose, x, y, 0f)
            .setColor(r, g, b, 255)
            .setUv(u, v)
            .setOverlay(OverlayTexture.NO_OVERLAY)
            .setLight(light)
            .setNormal(pose, 0f, 1f, 0f);
  }

  @Override
  public @NotNull ResourceLocation getTextureLocation(@NotNull RewardOrbEntity orb) {
    return TEXTURE;
  }
}

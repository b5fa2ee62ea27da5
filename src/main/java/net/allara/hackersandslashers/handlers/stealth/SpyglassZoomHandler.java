/*
 * Adds scroll-wheel zoom and a short blur to spyglass scoping on the client. Scrolling while
 * scoping in first person changes currentZoomFactor, which onComputeFov multiplies into the
 * vanilla scoped FOV, and it can also start a blur countdown. Each client tick lowers that
 * countdown. While it is positive, controlShader loads the vanilla blur post-effect each frame and
 * sets its Radius uniform from the fade and the zoom, then shuts the effect down when the
 * countdown ends. Leaving first person resets the zoom, and stopping spyglass use resets both zoom
 * and blur.
 */
package net.allara.hackersandslashers.handlers.stealth;

import com.mojang.blaze3d.shaders.Uniform;

import java.util.List;

import net.allara.hackersandslashers.common.setup.ModSounds;
import net.allara.hackersandslashers.mixin.accessor.PostChainAccessor;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.client.renderer.PostPass;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.SpyglassItem;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

@EventBusSubscriber(modid = "hackersandslashers", value = Dist.CLIENT)
public class SpyglassZoomHandler {
    /**
     * Multiplier on the vanilla scoped FOV, clamped to MIN_ZOOM..MAX_ZOOM. A value of 1.0 leaves
     * the vanilla FOV unchanged, lower values narrow it and higher values widen it.
     */
    private static float currentZoomFactor = 1.0F;

    /**
     * Each scroll unit moves the factor by 0.5, and positive scroll lowers it.
     */
    private static final float ZOOM_SENSITIVITY = 0.5F;
    private static final float MIN_ZOOM = 0.5F;
    private static final float MAX_ZOOM = 4.0F;

    /**
     * Positive while blur should show, and lowered by one each client tick in onClientTick.
     */
    private static int blurTicksRemaining = 0;
    private static final int BLUR_TOTAL_DURATION = 8;
    private static final int BLUR_FADE_IN_TICKS = 3;
    private static final int BLUR_FADE_OUT_TICKS = 5;
    private static final float MAX_BLUR_RADIUS = 10.0F;

    private static final ResourceLocation BLUR_SHADER = ResourceLocation.withDefaultNamespace("shaders/post/blur.json");

    @SubscribeEvent
    public static void onMouseScroll(InputEvent.MouseScrollingEvent event) {
        Player player = Minecraft.getInstance().player;
        var isFirstPerson = Minecraft.getInstance().options.getCameraType().isFirstPerson();
        if (player != null && player.isScoping() && isFirstPerson) {
            double scrollDelta = event.getScrollDeltaY();

            // The check uses the factor before this scroll is applied, so sound and blur happen
            // only when the factor starts strictly inside the range. A scroll that starts at 0.5
            // or 4.0 is silent even when it moves inward. The pitch falls as the factor grows: at
            // 2.0 it is 1.75 - 0.1 = 1.65.
            if (currentZoomFactor < MAX_ZOOM && currentZoomFactor > MIN_ZOOM) {
                player.level().playLocalSound(player.getX(), player.getY(), player.getZ(), ModSounds.SPYGLASS_ZOOM.get(), player.getSoundSource(), 0.1F, 1.75F - (currentZoomFactor / 20.0F), false);
                blurTicksRemaining = 5;
            }
            currentZoomFactor -= (float) (scrollDelta * ZOOM_SENSITIVITY);
            currentZoomFactor = Mth.clamp(currentZoomFactor, MIN_ZOOM, MAX_ZOOM);

            // Cancelling stops the scroll from reaching other handling, such as hotbar slot
            // selection.
            event.setCanceled(true);
        }
    }
    @SubscribeEvent
    public static void controlShader(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_ENTITIES) return;

        GameRenderer gameRenderer = Minecraft.getInstance().gameRenderer;
        PostChain blurEffect = gameRenderer.currentEffect();
        // The post effect counts as this blur only if its name matches the shader path. Any other
        // active effect is treated as inactive and is replaced by loadEffect below.
        boolean blurIsActive = (blurEffect != null && blurEffect.getName().equals(BLUR_SHADER.toString()));

        if (blurTicksRemaining > 0) {
            if (!blurIsActive) {
                gameRenderer.loadEffect(BLUR_SHADER);
                blurEffect = gameRenderer.currentEffect();
                // If loading failed there is no chain to configure this frame.
                if (blurEffect == null) return;
            }

            float finalRadiusValue = getFinalBlurRadiusValue();

            PostChainAccessor accessor = (PostChainAccessor) blurEffect;
            List<PostPass> passes = accessor.getPasses();
            // Every pass that declares a Radius uniform gets the same value.
            for (PostPass pass : passes) {
                Uniform radiusUniform = pass.getEffect().getUniform("Radius");
                if (radiusUniform != null) radiusUniform.set(finalRadiusValue);
            }
        } else if (blurIsActive) {
            // The effect is shut down only when it is this blur, so another active post effect is
            // left alone.
            gameRenderer.shutdownEffect();
        }
    }

    public static float getCurrentZoomFactor() {
        return currentZoomFactor;
    }

    // Blur fades in and out over its duration and weakens as the zoom factor grows
    private static float getFinalBlurRadiusValue() {
        // A scroll sets the countdown to 5, giving ticksPassed 3, so the fade-out branch decides
        // the result. At 5 ticks left alpha is 1.0, at 4 it is 0.8, and at 1 it is 0.2.
        int ticksPassed = BLUR_TOTAL_DURATION - blurTicksRemaining;
        float fadeAlpha;
        if (ticksPassed < BLUR_FADE_IN_TICKS) fadeAlpha = (float) ticksPassed / BLUR_FADE_IN_TICKS;
        else if (blurTicksRemaining < BLUR_FADE_OUT_TICKS) fadeAlpha = (float) blurTicksRemaining / BLUR_FADE_OUT_TICKS;
        else fadeAlpha = 1.0F;

        float INPUT_RANGE = MAX_ZOOM - MIN_ZOOM;
        float normalizedZoom = (currentZoomFactor - MIN_ZOOM) / INPUT_RANGE;
        // Intensity is 1.0 at zoom 0.5 and 0.0 at zoom 4.0. At zoom 1.0 it is 1 - 0.5/3.5 ≈ 0.857,
        // which gives a radius of about 8.57 at full fade.
        float zoomBasedIntensity = 1.0F - normalizedZoom;

        return MAX_BLUR_RADIUS * zoomBasedIntensity * fadeAlpha;
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Pre event) {
        boolean isFirstPerson = Minecraft.getInstance().options.getCameraType().isFirstPerson();

        // The countdown stops at zero and does not go negative.
        if (blurTicksRemaining > 0) blurTicksRemaining--;
        // Outside first person the zoom returns to 1.0 every tick, while any running blur
        // countdown continues.
        if (!isFirstPerson) currentZoomFactor = 1.0F;
    }

    @SubscribeEvent
    public static void onComputeFov(ViewportEvent.ComputeFov event) {
        Player player = Minecraft.getInstance().player;
        if (player != null && player.isScoping()) {
            double vanillaZoomedFov = event.getFOV();
            // A factor of 0.5 halves the scoped FOV for stronger zoom, and 2.0 doubles it.
            double allaraFov = vanillaZoomedFov * currentZoomFactor;
            event.setFOV(allaraFov);
        }
    }

    @SubscribeEvent
    public static void onStopUsingItem(LivingEntityUseItemEvent.Stop event) {
        Player player = Minecraft.getInstance().player;
        // Only the local player's own spyglass use resets state, and events for any other entity
        // are ignored.
        if (event.getEntity() == player && player.getUseItem().getItem() instanceof SpyglassItem) {
            currentZoomFactor = 1.0F;
            blurTicksRemaining = 0;
        }
    }
}

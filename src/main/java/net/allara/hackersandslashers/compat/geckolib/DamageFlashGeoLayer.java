/*
 * Draws a tinted second pass over Geckolib entities at the start of their hurt animation. When
 * hurtTime is positive and the client config enables it, render looks up the entity's FlashInfo
 * from DamageFlashManager. It then computes an alpha that holds and then fades, and re-renders the
 * baked model through a color-overriding vertex consumer. Outside the hurt animation, or with the
 * option turned off, it clears the entity's flash entry instead.
 */
package net.allara.hackersandslashers.compat.geckolib;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.allara.hackersandslashers.client.HackersAndSlashersClient;
import net.allara.hackersandslashers.client.effects.DamageFlashManager;
import net.allara.hackersandslashers.client.effects.FlashInfo;
import net.allara.hackersandslashers.client.effects.layers.ColorChangingVertexConsumer;
import net.allara.hackersandslashers.client.effects.layers.ModRenderTypes;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.LivingEntity;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class DamageFlashGeoLayer<T extends LivingEntity & GeoAnimatable> extends GeoRenderLayer<T> {

    public DamageFlashGeoLayer(GeoRenderer<T> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, T entity, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {

        if (entity.hurtTime > 0 && HackersAndSlashersClient.config.enable_custom_damage_flash) {

            FlashInfo flashInfo = DamageFlashManager.getFlashInfo(entity);

            if (flashInfo == null) return;

            // The flash only covers the first ticks of the hurt animation
            final int VIRTUAL_DURATION_TICKS = 4;

            // Skips the later part of the hurt animation; with hurtDuration 10 the flash shows
            // only while hurtTime is 7 to 10.
            if (entity.hurtTime <= entity.hurtDuration - VIRTUAL_DURATION_TICKS) return;

            float virtualTimeLeft = entity.hurtTime - (entity.hurtDuration - VIRTUAL_DURATION_TICKS);
            float fadeStartTick = 2.0f;
            // virtualTimeLeft counts 4, 3, 2, 1 across the window, so alpha stays 1.0 down to 2
            // and is 0.5 at 1.
            float alphaFactor = (virtualTimeLeft > fadeStartTick) ? 1.0f : virtualTimeLeft / fadeStartTick;

            int baseColorRGB = flashInfo.color();
            int alphaByte = (int) (alphaFactor * 255.0f);
            // Puts alpha in the top byte over the configured RGB in the low bits; an alphaFactor
            // of 0.5 gives alphaByte 127, which lands in bits 24 to 31.
            int finalPackedColor = (alphaByte << 24) | baseColorRGB;

            RenderType customRenderType = ModRenderTypes.entityDamageFlash(getTextureResource(entity));
            VertexConsumer customConsumer = bufferSource.getBuffer(customRenderType);
            ColorChangingVertexConsumer colorConsumer = new ColorChangingVertexConsumer(customConsumer, finalPackedColor);

            this.getRenderer().reRender(bakedModel, poseStack, bufferSource, entity, customRenderType, colorConsumer, partialTick, packedLight, packedOverlay, 0);
        } else {
            // Also runs once hurtTime has reached zero, so a finished hit drops its stored flash
            // info.
            DamageFlashManager.clearFlash(entity);
        }
    }
}

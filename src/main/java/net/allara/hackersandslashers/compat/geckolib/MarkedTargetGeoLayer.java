/*
 * Draws a translucent red overlay on Geckolib entities that MarkedTargetsManager reports as
 * marked. It re-renders the baked model with a fixed packed color, using the entityMarked render
 * type. The color's alpha comes from the manager's remaining-alpha factor.
 */
package net.allara.hackersandslashers.compat.geckolib;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.allara.hackersandslashers.client.effects.MarkedTargetsManager;
import net.allara.hackersandslashers.client.effects.layers.ColorChangingVertexConsumer;
import net.allara.hackersandslashers.client.effects.layers.ModRenderTypes;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.LivingEntity;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class MarkedTargetGeoLayer<T extends LivingEntity & GeoAnimatable> extends GeoRenderLayer<T> {
    public MarkedTargetGeoLayer(GeoEntityRenderer<T> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, T entity, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        if (!MarkedTargetsManager.isMarked(entity)) return;
        float alphaFactor = MarkedTargetsManager.getRemainingAlpha(entity);
        // A zero or negative factor would draw nothing visible, so the extra pass is skipped.
        if (alphaFactor <= 0.0f) return;
        int r = 255;
        int g = 20;
        int b = 20;
        // Scales to 150 rather than 255, so a factor of 1.0 gives 150 and 0.5 gives 75.
        int alphaByte = (int) (alphaFactor * 150.0f);
        // Packs ARGB; with alphaByte 150 the result is 0x96FF1414.
        int finalPackedColor = (alphaByte << 24) | (r << 16) | (g << 8) | b;
        RenderType customRenderType = ModRenderTypes.entityMarked(getTextureResource(entity));
        VertexConsumer customConsumer = bufferSource.getBuffer(customRenderType);
        ColorChangingVertexConsumer colorConsumer = new ColorChangingVertexConsumer(customConsumer, finalPackedColor);
        // Draws the model again through colorConsumer in place of the incoming buffer parameter.
        this.getRenderer().reRender(bakedModel, poseStack, bufferSource, entity, customRenderType, colorConsumer, partialTick, packedLight, packedOverlay, 0);
    }
}

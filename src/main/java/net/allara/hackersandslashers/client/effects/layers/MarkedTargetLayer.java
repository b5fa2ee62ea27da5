/*
 * Draws a reddish highlight that fades out over any entity MarkedTargetsManager reports as marked.
 * render checks the mark, takes the eased remaining alpha, packs it with a fixed color and draws
 * the parent model again through ColorChangingVertexConsumer with the marked-target render type.
 * Expiry and fading come entirely from the manager.
 */
package net.allara.hackersandslashers.client.effects.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.allara.hackersandslashers.client.effects.MarkedTargetsManager;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class MarkedTargetLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {

    public MarkedTargetLayer(RenderLayerParent<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void render(@NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight, @NotNull T entity,
                       float limbSwing, float limbSwingAmount, float partialTicks,
                       float ageInTicks, float netHeadYaw, float headPitch) {

        // 1. LÓGICA DE OPERAÇÃO: A camada só renderiza entidades marcadas.
        if (!MarkedTargetsManager.isMarked(entity)) {
            return;
        }

        // 2. LÓGICA DE EFEITO: O alpha diminui conforme a marca expira.
        float alphaFactor = MarkedTargetsManager.getRemainingAlpha(entity);
        if (alphaFactor <= 0.0f) {
            // A mark that has expired but not yet been cleaned up still passes isMarked; this
            // check stops it from drawing.
            return;
        }

        // --- LÓGICA DE RENDERIZAÇÃO ---
        int red = 255;
        int green = 100;
        int blue = 100;
        // Alpha tops out at 150 of 255 so the model stays partly visible: full strength gives 150,
        // and an eased 0.75 gives 112.
        int alphaByte = (int) (alphaFactor * 150); // Mantém a transparência base
        int finalPackedColor = (alphaByte << 24) | (red << 16) | (green << 8) | blue;

        M entityModel = getParentModel();
        ResourceLocation textureLocation = getTextureLocation(entity);
        RenderType renderType = ModRenderTypes.entityMarked(textureLocation);
        VertexConsumer vertexConsumer = buffer.getBuffer(renderType);

        ColorChangingVertexConsumer colorConsumer = new ColorChangingVertexConsumer(vertexConsumer, finalPackedColor);
        // entityMarked turns depth testing off, so the tint shows even where other geometry covers
        // the entity.
        entityModel.renderToBuffer(poseStack, colorConsumer, packedLight, OverlayTexture.NO_OVERLAY);
    }
}

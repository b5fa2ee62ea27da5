/*
 * Draws a colored flash over a living entity's model while it is hurt. render reads the color
 * stored in DamageFlashManager, limits the flash to the first four ticks of the hurt countdown and
 * fades it over the last two. It then draws the parent model again through
 * ColorChangingVertexConsumer with the damage-flash render type. Once hurtTime reaches zero, or
 * the config switch is off, the layer instead clears the entity's stored flash.
 */
package net.allara.hackersandslashers.client.effects.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.allara.hackersandslashers.client.HackersAndSlashersClient;
import net.allara.hackersandslashers.client.effects.DamageFlashManager;
import net.allara.hackersandslashers.client.effects.FlashInfo;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public class DamageFlashLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {

    public DamageFlashLayer(RenderLayerParent<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void render(@NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight, T entity,
                       float limbSwing, float limbSwingAmount, float partialTicks,
                       float ageInTicks, float netHeadYaw, float headPitch) {

        if (entity.hurtTime > 0 && HackersAndSlashersClient.config.enable_custom_damage_flash) {
            FlashInfo flashInfo = DamageFlashManager.getFlashInfo(entity);
            if (flashInfo == null) {
                return;
            }

            // --- LÓGICA DE DURAÇÃO "REPLICADA" ---

            // 1. A duração fixa do flash, em ticks.
            final int VIRTUAL_DURATION_TICKS = 4;

            // 2. Se a duração vanilla já saiu da nossa janela, não renderize nada.
            if (entity.hurtTime <= (entity.hurtDuration - VIRTUAL_DURATION_TICKS)) {
                // hurtTime counts down from hurtDuration, so only its top four values pass. With
                // hurtDuration 10, the flash draws at hurtTime 10, 9, 8 and 7 and stops from 6.
                return;
            }

            // 3. Nossa "hurtTime virtual" é o tempo restante dentro da janela.
            float virtualTimeLeft = entity.hurtTime - (entity.hurtDuration - VIRTUAL_DURATION_TICKS);

            // 4. O fading ocorre nos últimos 2 ticks da duração virtual.
            float fadeStartTick = 2.0f;
            // Both hurt fields are ints, so virtualTimeLeft only takes the values 1 to 4 and the
            // fade steps once per tick. Values 4, 3 and 2 give full alpha and 1 gives 0.5, which
            // becomes byte 127.
            float alphaFactor;

            if (virtualTimeLeft > fadeStartTick) {
                alphaFactor = 1.0f; // Alpha 100%
            } else {
                alphaFactor = virtualTimeLeft / fadeStartTick; // 100% no tick 2, 50% no tick 1.
            }

            // --- LÓGICA DE RENDERIZAÇÃO ---

            int baseColorRGB = flashInfo.color();
            int alphaByte = (int)(alphaFactor * 255.0f);
            // The alpha byte is ORed into the top eight bits, so the stored flash color carries
            // its RGB in the low 24 bits.
            int finalPackedColor = (alphaByte << 24) | baseColorRGB;

            M entityModel = getParentModel();
            ResourceLocation textureLocation = getTextureLocation(entity);
            RenderType renderType = ModRenderTypes.entityDamageFlash(textureLocation);
            VertexConsumer vertexConsumer = buffer.getBuffer(renderType);

            ColorChangingVertexConsumer colorConsumer = new ColorChangingVertexConsumer(vertexConsumer, finalPackedColor);
            // Every vertex color is forced to the flash color. The render type's equal depth test
            // keeps the flash on surfaces already at that depth, and additive blending brightens
            // them.
            entityModel.renderToBuffer(poseStack, colorConsumer, packedLight, OverlayTexture.NO_OVERLAY);

        } else {
            DamageFlashManager.clearFlash(entity);
        }
    }
}

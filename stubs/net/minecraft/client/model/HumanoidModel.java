// Stand-in for the game's HumanoidModel: no model parts; it draws one quad so each draw shows in the recording.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.entity.LivingEntity;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    private static final float[][] CORNERS = {{-0.5F, 0.0F}, {0.5F, 0.0F}, {0.5F, 1.0F}, {-0.5F, 1.0F}};

    // stand-in ctor: no model parts
    public HumanoidModel() {
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        Matrix4f pose = poseStack.last().pose();
        for (float[] corner : CORNERS) {
            Vector3f pos = pose.transformPosition(corner[0], corner[1], 0.0F, new Vector3f());
            buffer.addVertex(pos.x(), pos.y(), pos.z(), color, corner[0] + 0.5F, corner[1], packedOverlay, packedLight, 0.0F, 0.0F, -1.0F);
        }
    }
}

// Stand-in for the game's Model: no parts; drawing one writes one quad so each draw shows in the recording.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public abstract class Model {
    public final void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) {
        // Light and overlay are ignored here, and every model writes the same white quad.
        quad(poseStack, buffer, -1);
    }

    // stand-in: the one quad every model (geckolib's too) draws
    public static void quad(PoseStack poseStack, VertexConsumer buffer, int color) {
        for (int i = 0; i < 4; i++) {
            buffer.addVertex(poseStack.last().pose(), i % 3 == 0 ? -0.5F : 0.5F, i / 2, 0);
            buffer.setColor(color);
        }
    }
}

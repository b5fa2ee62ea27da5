package net.allara.hackersandslashers.client.rendering;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

/**
 * Hands out the delegate's buffers with every vertex's alpha scaled, which fades a player drawn
 * in shadow form.
 */
@OnlyIn(Dist.CLIENT)
public class StealthModeBufferSource implements MultiBufferSource {
    private final MultiBufferSource delegate;
    private final float alpha;

    public StealthModeBufferSource(MultiBufferSource delegate, float alpha) {
        this.delegate = delegate;
        // An alpha from 0 to 1 keeps the results in 0..255: 1 changes nothing, 0 hides the vertex.
        this.alpha = alpha;
    }

    @Override
    public @NotNull VertexConsumer getBuffer(@NotNull RenderType renderType) {
        // A new wrapper for each call, around whatever buffer the delegate hands out.
        return new AlphaScalingVertexConsumer(delegate.getBuffer(renderType), alpha);
    }

    /**
     * Every call returns this wrapper rather than the parent's result, so colours set later in a
     * chained vertex still pass through the scaling. The float and packed setColor overloads are
     * the game's defaults, which end in the int setColor below.
     */
    private static class AlphaScalingVertexConsumer implements VertexConsumer {
        private final VertexConsumer parent;
        private final float alpha;

        private AlphaScalingVertexConsumer(VertexConsumer parent, float alpha) {
            this.parent = parent;
            this.alpha = alpha;
        }

        @Override
        public @NotNull VertexConsumer addVertex(float x, float y, float z) {
            parent.addVertex(x, y, z);
            return this;
        }

        @Override
        public @NotNull VertexConsumer setColor(int red, int green, int blue, int alpha) {
            // this.alpha is the fade; the parameter is the vertex's own alpha. 255 at 0.4 gives
            // 102.
            parent.setColor(red, green, blue, (int) (alpha * this.alpha));
            return this;
        }

        @Override
        public @NotNull VertexConsumer setUv(float u, float v) {
            parent.setUv(u, v);
            return this;
        }

        @Override
        public @NotNull VertexConsumer setUv1(int u, int v) {
            parent.setUv1(u, v);
            return this;
        }

        @Override
        public @NotNull VertexConsumer setUv2(int u, int v) {
            parent.setUv2(u, v);
            return this;
        }

        @Override
        public @NotNull VertexConsumer setNormal(float x, float y, float z) {
            parent.setNormal(x, y, z);
            return this;
        }
    }
}

// Stand-in for the game's MultiBufferSource: BufferSource records each buffer request and vertex instead of drawing.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    class BufferSource implements MultiBufferSource {
        public final List<RenderType> requests = new ArrayList<>();
        public final List<Vertex> vertices = new ArrayList<>();

        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            // Each call hands out a new recording consumer; the game reuses one builder per render
            // type until the batch ends.
            requests.add(renderType);
            return new VertexConsumer() {
                Vertex v;

                public VertexConsumer addVertex(float x, float y, float z) {
                    vertices.add(v = new Vertex(renderType, x, y, z));
                    return this;
                }

                public VertexConsumer setColor(int red, int green, int blue, int alpha) {
                    v.red = red;
                    v.green = green;
                    v.blue = blue;
                    v.alpha = alpha;
                    return this;
                }
            };
        }

        /**
         * Does nothing here; the game's BufferSource flushes and draws the pending buffers.
         */
        public void endBatch() {
        }

        // stand-in: forget what was recorded
        public void clearRecording() {
            requests.clear();
            vertices.clear();
        }

        // stand-in: the recorded vertices of render types with this name
        public List<Vertex> verticesOf(String renderTypeName) {
            return vertices.stream().filter(v -> v.renderType.toString().equals(renderTypeName)).toList();
        }

        // stand-in: one recorded vertex; colour channels are 0-255, white until set
        public static final class Vertex {
            public final RenderType renderType;
            public final float x, y, z;
            public int red = 255, green = 255, blue = 255, alpha = 255;

            Vertex(RenderType renderType, float x, float y, float z) {
                this.renderType = renderType;
                this.x = x;
                this.y = y;
                this.z = z;
            }

            public int argb() {
                return alpha << 24 | red << 16 | green << 8 | blue;
            }
        }
    }
}

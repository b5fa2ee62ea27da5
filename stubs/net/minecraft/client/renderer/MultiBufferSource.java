// Stand-in for the game's MultiBufferSource: BufferSource records each buffer request and vertex instead of drawing.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    class BufferSource implements MultiBufferSource {
        /** stand-in record: every getBuffer call, in order */
        public final List<RenderType> requests = new ArrayList<>();
        /** stand-in record: every vertex added through a buffer of this source, in order */
        public final List<Vertex> vertices = new ArrayList<>();
        /** stand-in record: how many times a batch was ended */
        public int endedBatches;

        public BufferSource() {
        }

        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            requests.add(renderType);
            return new Recorder(renderType);
        }

        public void endLastBatch() {
            endedBatches++;
        }

        public void endBatch() {
            endedBatches++;
        }

        public void endBatch(RenderType renderType) {
            endedBatches++;
        }

        /** stand-in: forget what was recorded */
        public void clearRecording() {
            requests.clear();
            vertices.clear();
            endedBatches = 0;
        }

        /** stand-in: the recorded vertices of render types with this name */
        public List<Vertex> verticesOf(String renderTypeName) {
            return vertices.stream().filter(v -> v.renderType.toString().equals(renderTypeName)).toList();
        }

        private final class Recorder implements VertexConsumer {
            private final RenderType renderType;
            private Vertex current;

            Recorder(RenderType renderType) {
                this.renderType = renderType;
            }

            private Vertex current() {
                if (current == null) {
                    throw new IllegalStateException("Not building!");
                }
                return current;
            }

            @Override
            public VertexConsumer addVertex(float x, float y, float z) {
                current = new Vertex(renderType, x, y, z);
                vertices.add(current);
                return this;
            }

            @Override
            public VertexConsumer setColor(int red, int green, int blue, int alpha) {
                Vertex v = current();
                v.red = red;
                v.green = green;
                v.blue = blue;
                v.alpha = alpha;
                return this;
            }

            @Override
            public VertexConsumer setUv(float u, float v) {
                current().u = u;
                current().v = v;
                return this;
            }

            @Override
            public VertexConsumer setUv1(int u, int v) {
                current().overlay = u & 0xFFFF | (v & 0xFFFF) << 16;
                return this;
            }

            @Override
            public VertexConsumer setUv2(int u, int v) {
                current().light = u & 0xFFFF | (v & 0xFFFF) << 16;
                return this;
            }

            @Override
            public VertexConsumer setNormal(float normalX, float normalY, float normalZ) {
                Vertex v = current();
                v.normalX = normalX;
                v.normalY = normalY;
                v.normalZ = normalZ;
                return this;
            }
        }

        /** stand-in: one recorded vertex; colour channels are 0-255, white until set */
        public static final class Vertex {
            public final RenderType renderType;
            public final float x, y, z;
            public int red = 255, green = 255, blue = 255, alpha = 255;
            public float u, v;
            public int overlay, light;
            public float normalX, normalY, normalZ;

            Vertex(RenderType renderType, float x, float y, float z) {
                this.renderType = renderType;
                this.x = x;
                this.y = y;
                this.z = z;
            }

            public int argb() {
                return alpha << 24 | red << 16 | green << 8 | blue;
            }

            @Override
            public String toString() {
                return renderType + "@(" + x + ", " + y + ", " + z + ") rgba(" + red + ", " + green + ", " + blue + ", " + alpha + ")";
            }
        }
    }
}

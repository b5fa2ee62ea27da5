// Stand-in for the game's RenderType: known by its name only; nothing is drawn.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.resources.ResourceLocation;

public abstract class RenderType extends RenderStateShard {
    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling,
                      boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name, setupState, clearState);
    }

    /**
     * Format, mode, buffer size, flags and state are all ignored; only the name survives, while
     * the game builds a full render type from them.
     */
    public static RenderType create(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                                    boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        return new RenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, null, null) {};
    }

    private static RenderType named(String name) {
        return create(name, null, null, 0, false, false, null);
    }

    public static RenderType lines() {
        return named("lines");
    }

    /**
     * The texture is ignored, and each call returns a new instance; the game memoizes one type per
     * texture, so here only the name tells two calls apart.
     */
    public static RenderType entityTranslucent(ResourceLocation texture) {
        return named("entity_translucent");
    }

    public static RenderType entityCutoutNoCull(ResourceLocation texture) {
        return named("entity_cutout_no_cull");
    }

    public static final class CompositeState {
        public static CompositeStateBuilder builder() {
            return new CompositeStateBuilder();
        }

        // stand-in: the states are only named, so every setter keeps nothing
        public static class CompositeStateBuilder {
            public CompositeStateBuilder setTextureState(RenderStateShard s) { return this; }
            public CompositeStateBuilder setShaderState(RenderStateShard s) { return this; }
            public CompositeStateBuilder setTransparencyState(RenderStateShard s) { return this; }
            public CompositeStateBuilder setDepthTestState(RenderStateShard s) { return this; }
            public CompositeStateBuilder setCullState(RenderStateShard s) { return this; }
            public CompositeStateBuilder setLightmapState(RenderStateShard s) { return this; }
            public CompositeStateBuilder setOverlayState(RenderStateShard s) { return this; }
            public CompositeStateBuilder setWriteMaskState(RenderStateShard s) { return this; }

            public CompositeState createCompositeState(boolean outline) {
                // Returns an empty state, since the builder keeps nothing.
                return new CompositeState();
            }
        }
    }
}

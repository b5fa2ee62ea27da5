// Stand-in for the game's RenderType: a named vertex format, mode and state set; nothing is drawn.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.resources.ResourceLocation;

public abstract class RenderType extends RenderStateShard {
    private static final RenderType LINES = create("lines", DefaultVertexFormat.POSITION_COLOR_NORMAL, VertexFormat.Mode.LINES, 1536, false, false,
            CompositeState.builder().setShaderState(RENDERTYPE_LINES_SHADER).setTransparencyState(TRANSLUCENT_TRANSPARENCY)
                    .setWriteMaskState(COLOR_DEPTH_WRITE).setCullState(NO_CULL).createCompositeState(false));

    private final VertexFormat format;
    private final VertexFormat.Mode mode;

    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling,
                      boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name, setupState, clearState);
        this.format = format;
        this.mode = mode;
    }

    public static RenderType create(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                                    boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        return new CompositeRenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, state);
    }

    public static RenderType lines() {
        return LINES;
    }

    public static RenderType entityTranslucent(ResourceLocation location) {
        return entity("entity_translucent", RENDERTYPE_ENTITY_TRANSLUCENT_SHADER, location, TRANSLUCENT_TRANSPARENCY, NO_CULL);
    }

    public static RenderType entityCutout(ResourceLocation location) {
        return entity("entity_cutout", RENDERTYPE_ENTITY_CUTOUT_NO_CULL_SHADER, location, NO_TRANSPARENCY, CULL);
    }

    public static RenderType entityCutoutNoCull(ResourceLocation location) {
        return entity("entity_cutout_no_cull", RENDERTYPE_ENTITY_CUTOUT_NO_CULL_SHADER, location, NO_TRANSPARENCY, NO_CULL);
    }

    private static RenderType entity(String name, ShaderStateShard shader, ResourceLocation location,
                                     TransparencyStateShard transparency, CullStateShard cull) {
        return create(name, DefaultVertexFormat.NEW_ENTITY, VertexFormat.Mode.QUADS, 1536, true, false,
                CompositeState.builder().setShaderState(shader).setTextureState(new TextureStateShard(location, false, false))
                        .setTransparencyState(transparency).setCullState(cull).setLightmapState(LIGHTMAP)
                        .setOverlayState(OVERLAY).createCompositeState(true));
    }

    public VertexFormat format() {
        return format;
    }

    public VertexFormat.Mode mode() {
        return mode;
    }

    static final class CompositeRenderType extends RenderType {
        private final CompositeState state;

        CompositeRenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                            boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
            super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, () -> {}, () -> {});
            this.state = state;
        }

        public CompositeState state() {
            return state;
        }
    }

    public static final class CompositeState {
        final RenderStateShard.EmptyTextureStateShard textureState;
        final RenderStateShard.ShaderStateShard shaderState;
        final RenderStateShard.TransparencyStateShard transparencyState;
        final RenderStateShard.DepthTestStateShard depthTestState;
        final RenderStateShard.CullStateShard cullState;
        final RenderStateShard.LightmapStateShard lightmapState;
        final RenderStateShard.OverlayStateShard overlayState;
        final RenderStateShard.WriteMaskStateShard writeMaskState;
        final boolean outline;

        CompositeState(CompositeStateBuilder b, boolean outline) {
            this.textureState = b.textureState;
            this.shaderState = b.shaderState;
            this.transparencyState = b.transparencyState;
            this.depthTestState = b.depthTestState;
            this.cullState = b.cullState;
            this.lightmapState = b.lightmapState;
            this.overlayState = b.overlayState;
            this.writeMaskState = b.writeMaskState;
            this.outline = outline;
        }

        public static CompositeStateBuilder builder() {
            return new CompositeStateBuilder();
        }

        @Override
        public String toString() {
            return "CompositeState[" + textureState + ", " + shaderState + ", " + transparencyState + ", " + depthTestState
                    + ", " + cullState + ", " + lightmapState + ", " + overlayState + ", " + writeMaskState + ", outline=" + outline + "]";
        }

        public static class CompositeStateBuilder {
            private RenderStateShard.EmptyTextureStateShard textureState = RenderStateShard.NO_TEXTURE;
            private RenderStateShard.ShaderStateShard shaderState = new RenderStateShard.ShaderStateShard();
            private RenderStateShard.TransparencyStateShard transparencyState = RenderStateShard.NO_TRANSPARENCY;
            private RenderStateShard.DepthTestStateShard depthTestState = RenderStateShard.LEQUAL_DEPTH_TEST;
            private RenderStateShard.CullStateShard cullState = RenderStateShard.CULL;
            private RenderStateShard.LightmapStateShard lightmapState = RenderStateShard.NO_LIGHTMAP;
            private RenderStateShard.OverlayStateShard overlayState = RenderStateShard.NO_OVERLAY;
            private RenderStateShard.WriteMaskStateShard writeMaskState = RenderStateShard.COLOR_DEPTH_WRITE;

            CompositeStateBuilder() {
            }

            public CompositeStateBuilder setTextureState(RenderStateShard.EmptyTextureStateShard textureState) {
                this.textureState = textureState;
                return this;
            }

            public CompositeStateBuilder setShaderState(RenderStateShard.ShaderStateShard shaderState) {
                this.shaderState = shaderState;
                return this;
            }

            public CompositeStateBuilder setTransparencyState(RenderStateShard.TransparencyStateShard transparencyState) {
                this.transparencyState = transparencyState;
                return this;
            }

            public CompositeStateBuilder setDepthTestState(RenderStateShard.DepthTestStateShard depthTestState) {
                this.depthTestState = depthTestState;
                return this;
            }

            public CompositeStateBuilder setCullState(RenderStateShard.CullStateShard cullState) {
                this.cullState = cullState;
                return this;
            }

            public CompositeStateBuilder setLightmapState(RenderStateShard.LightmapStateShard lightmapState) {
                this.lightmapState = lightmapState;
                return this;
            }

            public CompositeStateBuilder setOverlayState(RenderStateShard.OverlayStateShard overlayState) {
                this.overlayState = overlayState;
                return this;
            }

            public CompositeStateBuilder setWriteMaskState(RenderStateShard.WriteMaskStateShard writeMaskState) {
                this.writeMaskState = writeMaskState;
                return this;
            }

            public CompositeState createCompositeState(boolean outline) {
                return new CompositeState(this, outline);
            }
        }
    }
}

// Stand-in for the game's RenderStateShard: named render states with no GL calls; the mod's shard constants are plain instances.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public abstract class RenderStateShard {
    protected static final RenderStateShard POSITION_COLOR_SHADER = s(), RENDERTYPE_LIGHTNING_SHADER = s(),
            RENDERTYPE_ENTITY_TRANSLUCENT_EMISSIVE_SHADER = s(), ADDITIVE_TRANSPARENCY = s(), TRANSLUCENT_TRANSPARENCY = s(),
            NO_DEPTH_TEST = s(), EQUAL_DEPTH_TEST = s(), NO_CULL = s(), NO_LIGHTMAP = s(), OVERLAY = s(), COLOR_WRITE = s();
    protected final String name;

    /**
     * Both Runnables are dropped; the game keeps them and runs them when the state is set up and
     * cleared.
     */
    public RenderStateShard(String name, Runnable setupState, Runnable clearState) {
        this.name = name;
    }

    private static RenderStateShard s() {
        return new RenderStateShard("shard", null, null) {};
    }

    @Override
    public String toString() {
        return name;
    }

    public static class TextureStateShard extends RenderStateShard {
        public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) {
            super("texture", null, null);
        }
    }
}

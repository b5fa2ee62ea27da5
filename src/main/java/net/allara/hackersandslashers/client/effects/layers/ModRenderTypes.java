/*
 * Defines custom RenderTypes for overlays. It extends RenderType so its static members can reach
 * RenderType's protected state shards and create method. entityDamageFlash and entityMarked build
 * entity-format quad types bound to a given texture for the two overlay layers, and visionCone
 * builds a triangle type with a white texture drawn without depth testing. Each of these methods
 * builds a new RenderType on every call, while inWorldUiPanel is built once.
 */
package net.allara.hackersandslashers.client.effects.layers;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class ModRenderTypes extends RenderType {
    public ModRenderTypes(String pName, VertexFormat pFormat, VertexFormat.Mode pMode, int pBufferSize, boolean pAffectsCrumbling, boolean pSortOnUpload, Runnable pSetupState, Runnable pClearState) {
        super(pName, pFormat, pMode, pBufferSize, pAffectsCrumbling, pSortOnUpload, pSetupState, pClearState);
    }

    /**
     * Cria um RenderType que replica  comportamento do "efeito de dano"
     * das entidades, permitindo substituir sua cor.
     */

    public static RenderType entityDamageFlash(ResourceLocation pLocation) {

        // Additive blending adds the flash color onto what is already drawn. Color-only writes
        // leave the depth buffer untouched, and EQUAL_DEPTH_TEST only passes fragments at exactly
        // the stored depth, so the overlay lands on the entity's visible surface and not on
        // anything behind it.
        RenderType.CompositeState.CompositeStateBuilder state =

                RenderType.CompositeState.builder()

                        .setShaderState(RENDERTYPE_LIGHTNING_SHADER)

                        .setTextureState(new RenderStateShard.TextureStateShard(pLocation, false, false))

                        .setCullState(NO_CULL)

                        .setLightmapState(NO_LIGHTMAP)

                        .setOverlayState(OVERLAY)

                        .setWriteMaskState(COLOR_WRITE)

                        .setDepthTestState(EQUAL_DEPTH_TEST)

                        .setTransparencyState(ADDITIVE_TRANSPARENCY);

        RenderType.CompositeState composite = state.createCompositeState(true);

        // Buffer size 256, with affectsCrumbling and sortOnUpload both true. Every call uses the
        // same name, so types built here differ only in their texture.
        return create("entity_damage_flash_overlay",

                DefaultVertexFormat.NEW_ENTITY,
                VertexFormat.Mode.QUADS,

                256,
                true,

                true,

                composite);

    }

    /**
     * Built once when the class loads and shared by every caller. It uses position-color vertices,
     * translucent blending and no texture.
     */
    public static final RenderType inWorldUiPanel = create(
            "in_world_ui_panel",
            DefaultVertexFormat.POSITION_COLOR,
            VertexFormat.Mode.QUADS,
            256,
            false,
            true,
            RenderType.CompositeState.builder()
                    .setShaderState(ModRenderTypes.POSITION_COLOR_SHADER)
                    .setTransparencyState(ModRenderTypes.TRANSLUCENT_TRANSPARENCY) // Suporte a transparência
                    .setDepthTestState(ModRenderTypes.NO_DEPTH_TEST)
                    // NO_DEPTH_TEST faz com que o painel sempre seja desenhado por cima de tudo.
                    .setCullState(ModRenderTypes.NO_CULL) // Não importa a direção que você olha, o painel será visível.
                    .setLightmapState(ModRenderTypes.NO_LIGHTMAP) // Não precisa de luz do ambiente.
                    .setWriteMaskState(ModRenderTypes.COLOR_WRITE)
                    .createCompositeState(true)
    );

    /**
     * With depth testing off, the cone is drawn whatever stands in front of it. Translucent
     * blending lets each vertex's alpha decide how much of the world behind shows through.
     */
    public static RenderType visionCone() {

        RenderType.CompositeState.CompositeStateBuilder state =

                RenderType.CompositeState.builder()

                        .setShaderState(RENDERTYPE_LIGHTNING_SHADER)

                        .setTextureState(new RenderStateShard.TextureStateShard(ResourceLocation.withDefaultNamespace("textures/misc/white"), false, false))

                        .setCullState(NO_CULL)

                        .setLightmapState(NO_LIGHTMAP)

                        .setOverlayState(OVERLAY)

                        .setWriteMaskState(COLOR_WRITE)

                        .setDepthTestState(NO_DEPTH_TEST)

                        .setTransparencyState(TRANSLUCENT_TRANSPARENCY);

        RenderType.CompositeState composite = state.createCompositeState(true);

        return create("vision_cone",

                DefaultVertexFormat.POSITION_COLOR,
                VertexFormat.Mode.TRIANGLES,

                256,
                false,

                true,

                composite);

    }

    /**
     * Uses the same texture-bound entity format as entityDamageFlash, but with an emissive
     * translucent shader, normal alpha blending and no depth test. The tint therefore keeps its
     * own color at the alpha set by MarkedTargetLayer and shows through geometry in front.
     */
    public static RenderType entityMarked(ResourceLocation pLocation) {
        RenderType.CompositeState.CompositeStateBuilder state =
                RenderType.CompositeState.builder()
                        .setShaderState(RENDERTYPE_ENTITY_TRANSLUCENT_EMISSIVE_SHADER)
                        .setTextureState(new RenderStateShard.TextureStateShard(pLocation, false, false))
                        .setCullState(NO_CULL)
                        .setLightmapState(NO_LIGHTMAP)
                        .setOverlayState(OVERLAY)
                        .setWriteMaskState(COLOR_WRITE)
                        .setDepthTestState(NO_DEPTH_TEST)
                        .setTransparencyState((TRANSLUCENT_TRANSPARENCY));

        RenderType.CompositeState composite = state.createCompositeState(true);

        return create("marked_target_overlay",
                DefaultVertexFormat.NEW_ENTITY,
                VertexFormat.Mode.QUADS,
                256,
                true,
                true,
                composite);
    }
}

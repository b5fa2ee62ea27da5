// Stand-in for NeoForge's RenderLevelStageEvent: the stage and pose stack; a test posts it for a frame.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.neoforged.bus.api.Event;

public class RenderLevelStageEvent extends Event {
    private final Stage stage;
    private final PoseStack poseStack;

    // stand-in ctor: no level renderer, matrices, camera or frustum
    public RenderLevelStageEvent(Stage stage, PoseStack poseStack) {
        this.stage = stage;
        this.poseStack = poseStack;
    }

    public Stage getStage() {
        return stage;
    }

    public PoseStack getPoseStack() {
        return poseStack;
    }

    public static final class Stage {
        /**
         * Only two of the game's stages exist here.
         */
        public static final Stage AFTER_SKY = new Stage(), AFTER_ENTITIES = new Stage();
    }
}

// Stand-in for the game's GameRenderer: the camera and a record of post-effect requests; no shader is ever loaded.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Camera;
import net.minecraft.resources.ResourceLocation;

public class GameRenderer {
    private final Camera mainCamera = new Camera();
    public final List<ResourceLocation> loadedEffects = new ArrayList<>();

    public Camera getMainCamera() {
        return mainCamera;
    }

    public PostChain currentEffect() {
        return null;
    }

    public void loadEffect(ResourceLocation resourceLocation) {
        loadedEffects.add(resourceLocation);
    }

    /**
     * Nothing is unloaded and loadedEffects keeps its entries.
     */
    public void shutdownEffect() {
    }
}

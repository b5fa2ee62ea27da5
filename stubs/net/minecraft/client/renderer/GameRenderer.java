// Stand-in for the game's GameRenderer: the camera and a record of post-effect requests; no shaders exist.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class GameRenderer {
    private final Minecraft minecraft;
    private final Camera mainCamera = new Camera();
    @Nullable
    private PostChain postEffect;
    /** stand-in record: every loadEffect request, in order */
    public final List<ResourceLocation> loadedEffects = new ArrayList<>();
    /** stand-in record: how many times shutdownEffect was called */
    public int effectShutdowns;

    public GameRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public Minecraft getMinecraft() {
        return minecraft;
    }

    public Camera getMainCamera() {
        return mainCamera;
    }

    @Nullable
    public PostChain currentEffect() {
        return postEffect;
    }

    public void loadEffect(ResourceLocation resourceLocation) {
        // stand-in: no shader can be loaded, so the request is only recorded
        loadedEffects.add(resourceLocation);
    }

    public void shutdownEffect() {
        effectShutdowns++;
        if (postEffect != null) {
            postEffect.close();
        }
        postEffect = null;
    }
}

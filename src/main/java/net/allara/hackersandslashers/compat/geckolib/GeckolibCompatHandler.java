/*
 * Geckolib hookup: register only logs, while addLayerToGeckoRenderer attaches the marked-target
 * and damage-flash layers to a renderer.
 */
package net.allara.hackersandslashers.compat.geckolib;

import net.allara.hackersandslashers.HackersAndSlashers;
import net.minecraft.client.renderer.entity.EntityRenderer;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GeckolibCompatHandler {
    public static void register() {
        HackersAndSlashers.LOGGER.info("Loaded compatibility with Geckolib");
    }
    public static void addLayerToGeckoRenderer(EntityRenderer renderer){
        // Renderers that are not GeoEntityRenderer are left unchanged; the marked layer is added
        // before the flash layer.
        if(renderer instanceof GeoEntityRenderer geoRenderer){
            geoRenderer.addRenderLayer(new MarkedTargetGeoLayer<>(geoRenderer));
            geoRenderer.addRenderLayer(new DamageFlashGeoLayer<>(geoRenderer));
        }
    }
}

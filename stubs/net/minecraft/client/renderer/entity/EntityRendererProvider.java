// Stand-in for the game's EntityRendererProvider; its Context carries nothing.
package net.minecraft.client.renderer.entity;

public interface EntityRendererProvider {
    class Context {
        // stand-in ctor: no models, fonts or atlases to bake
        public Context(EntityRenderDispatcher entityRenderDispatcher) {
        }
    }
}

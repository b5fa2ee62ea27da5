// Stand-in for the game's PostPass: no shader is ever loaded, so none exists.
package net.minecraft.client.renderer;

public abstract class PostPass {
    public abstract EffectInstance getEffect();
}

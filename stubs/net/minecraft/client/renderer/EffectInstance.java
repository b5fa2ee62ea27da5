// Stand-in for the game's EffectInstance: no shader is ever loaded, so none exists.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.shaders.Uniform;

public abstract class EffectInstance {
    public abstract Uniform getUniform(String name);
}

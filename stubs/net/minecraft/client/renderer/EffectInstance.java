// Stand-in for the game's EffectInstance: a named shader with named uniforms, nothing compiled.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.shaders.Uniform;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class EffectInstance {
    private final String name;
    private final Map<String, Uniform> uniforms = new HashMap<>();

    // stand-in: a name and the uniforms it declares
    public EffectInstance(String name, String... uniformNames) {
        this.name = name;
        for (String uniform : uniformNames) {
            uniforms.put(uniform, new Uniform(uniform));
        }
    }

    public String getName() {
        return name;
    }

    @Nullable
    public Uniform getUniform(String name) {
        return uniforms.get(name);
    }
}

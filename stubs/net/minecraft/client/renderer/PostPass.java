// Stand-in for the game's PostPass: one pass holding its effect.
package net.minecraft.client.renderer;

public class PostPass {
    private final String name;
    private final EffectInstance effect;

    // stand-in ctor: no render targets
    public PostPass(String name, EffectInstance effect) {
        this.name = name;
        this.effect = effect;
    }

    public String getName() {
        return name;
    }

    public EffectInstance getEffect() {
        return effect;
    }
}

// Stand-in for the game's PostChain: no shader is ever loaded, so none exists.
package net.minecraft.client.renderer;

public abstract class PostChain {
    public abstract String getName();
}

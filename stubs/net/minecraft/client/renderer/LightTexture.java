// Stand-in for the game's LightTexture: only full brightness.
package net.minecraft.client.renderer;

public class LightTexture {
    public static final int FULL_BRIGHT = 15728880;
}

// Stand-in for the game's SpriteSet: no textures exist, so a set holds nothing.
package net.minecraft.client.particle;

public interface SpriteSet {
}

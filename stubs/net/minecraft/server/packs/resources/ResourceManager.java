// Stand-in for the game's ResourceManager: nothing is read through it here (listeners get null).
package net.minecraft.server.packs.resources;

public interface ResourceManager {
}

// Stand-in for the game's PreparableReloadListener: the host feeds each listener the data folder instead of the async reload.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
}

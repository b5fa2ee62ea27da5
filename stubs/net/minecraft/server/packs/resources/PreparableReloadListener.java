// Stand-in for the game's PreparableReloadListener: the host calls reloadFrom(dataDir) on each listener instead of the async reload.
package net.minecraft.server.packs.resources;

import java.nio.file.Path;

public interface PreparableReloadListener {
    /** Stand-in: reload from a folder laid out as data/<namespace>/<folder>/<path>.json (dataDir is that "data" folder, or a folder holding it). */
    default void reloadFrom(Path dataDir) {
    }

    default String getName() {
        return getClass().getSimpleName();
    }
}

// Stand-in for FML's ModList: which mod ids count as loaded (set by StandInHost).
package net.neoforged.fml;

import java.util.Set;
import java.util.TreeSet;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> loaded = new TreeSet<>();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return loaded.contains(modId);
    }

    /** Stand-in: called by the host at start. */
    public void addLoaded(String modId) {
        loaded.add(modId);
    }
}

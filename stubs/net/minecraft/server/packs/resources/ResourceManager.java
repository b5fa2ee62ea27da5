// Stand-in for the game's ResourceManager: nothing is read through it here (listeners read the data folder themselves).
package net.minecraft.server.packs.resources;

import java.util.Set;

public interface ResourceManager {
    Set<String> getNamespaces();

    enum Empty implements ResourceManager {
        INSTANCE;

        @Override
        public Set<String> getNamespaces() {
            return Set.of();
        }
    }
}

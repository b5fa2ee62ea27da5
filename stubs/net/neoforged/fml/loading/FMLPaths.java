// Stand-in for FML's FMLPaths: the game folder is set by StandInHost.start.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    static Path gameDir = Path.of("");

    public Path get() {
        return gameDir.resolve("config");
    }
}

/*
 * Turns on optional integrations: each handler's register runs only when ModList reports its mod
 * as loaded, so a handler class is reached only when that mod is present.
 */
package net.allara.hackersandslashers.compat;

import net.allara.hackersandslashers.compat.geckolib.GeckolibCompatHandler;
import net.allara.hackersandslashers.compat.irons.IronsCompatHandler;
import net.neoforged.fml.ModList;

public class CompatLoader {
    public static void registerCompat() {
        if (ModList.get().isLoaded("irons_spellbooks")) {
            IronsCompatHandler.register();
        }
        if(ModList.get().isLoaded("geckolib")){
            GeckolibCompatHandler.register();
        }
    }
}

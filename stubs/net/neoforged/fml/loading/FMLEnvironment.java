// Stand-in for FML's FMLEnvironment: the stand-in always runs as the client (with its own server).
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    public static final Dist dist = Dist.CLIENT;
    public static final boolean production = false;
}

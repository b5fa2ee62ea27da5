// Stand-in for NeoForge's OnlyIn marker (no class stripping here: both sides share one JVM).
package net.neoforged.api.distmarker;

public @interface OnlyIn {
    Dist value();
}

// Stand-in for the game's NeutralMob: only the type the mod checks (no anger).
package net.minecraft.world.entity;

public interface NeutralMob {}

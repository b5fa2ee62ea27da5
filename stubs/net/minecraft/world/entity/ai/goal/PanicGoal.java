// Stand-in for the game's PanicGoal: only the type the mod checks (no stand-in mob panics).
package net.minecraft.world.entity.ai.goal;

public abstract class PanicGoal extends Goal {}

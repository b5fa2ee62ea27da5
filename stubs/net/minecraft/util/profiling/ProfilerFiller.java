// Stand-in for the game's ProfilerFiller: nothing is profiled here (listeners get null).
package net.minecraft.util.profiling;

public interface ProfilerFiller {
}

// Stand-in for the game's ProfilerFiller: sections are pushed and popped; see InactiveProfiler for the no-op one.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
    void startTick();

    void endTick();

    void push(String name);

    void pop();

    void popPush(String name);
}

// Stand-in for the game's PostChain: a named list of passes, never run.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class PostChain {
    private final String name;
    private final List<PostPass> passes = new ArrayList<>();

    // stand-in ctor: no resource loading
    public PostChain(String name, PostPass... passes) {
        this.name = name;
        this.passes.addAll(List.of(passes));
    }

    public final String getName() {
        return name;
    }

    public void close() {
    }
}

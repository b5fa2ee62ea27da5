// Stand-in for the game's VertexFormat: no layout, the modes the mod names.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public enum Mode { TRIANGLES, QUADS }
}

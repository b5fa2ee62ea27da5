// Stand-in for the game's DefaultVertexFormat: the formats the mod names, no layout.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat POSITION_COLOR = new VertexFormat(), NEW_ENTITY = new VertexFormat();
}

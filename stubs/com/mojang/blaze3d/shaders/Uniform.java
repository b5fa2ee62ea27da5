// Stand-in for the game's shader Uniform: keeps the values set, uploads nothing.
package com.mojang.blaze3d.shaders;

import java.nio.FloatBuffer;

public class Uniform {
    private final float[] values = new float[4];

    public Uniform(String name) {
    }

    public void set(float x) {
        values[0] = x;
    }

    public void set(float x, float y) {
        values[0] = x;
        values[1] = y;
    }

    public FloatBuffer getFloatBuffer() {
        return FloatBuffer.wrap(values);
    }
}

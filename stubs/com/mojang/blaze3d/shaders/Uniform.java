// Stand-in for the game's shader Uniform: no shader is ever loaded, so none exists.
package com.mojang.blaze3d.shaders;

public abstract class Uniform {
    public abstract void set(float x);
}

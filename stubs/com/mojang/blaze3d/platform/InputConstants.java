// Stand-in for the game's InputConstants: a few key codes (GLFW values) and the input types.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_R = 82;
    public static final int KEY_LSHIFT = 340;
    public static final int KEY_LCONTROL = 341;
    public static final int MOUSE_BUTTON_LEFT = 0;
    public static final int MOUSE_BUTTON_RIGHT = 1;

    public enum Type {
        KEYSYM, SCANCODE, MOUSE
    }
}

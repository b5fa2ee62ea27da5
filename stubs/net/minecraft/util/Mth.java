// Stand-in for the game's Mth: the math helpers, computed with java.lang.Math.
package net.minecraft.util;

public class Mth {
    public static final float PI = (float) Math.PI, DEG_TO_RAD = (float) (Math.PI / 180), RAD_TO_DEG = (float) (180 / Math.PI);
    /**
     * These are exact Math.sin and Math.cos, while the game's Mth reads sine from a precomputed
     * table, so results can differ slightly.
     */
    public static float sin(float v) { return (float) Math.sin(v); }
    public static float cos(float v) { return (float) Math.cos(v); }
    public static int floor(double v) { return (int) Math.floor(v); }
    public static float clamp(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static double clamp(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
    public static float abs(float v) { return Math.abs(v); }

    public static float wrapDegrees(float v) {
        float f = v % 360;
        return f >= 180 ? f - 360 : f < -180 ? f + 360 : f;
    }

    public static float degreesDifference(float from, float to) { return wrapDegrees(to - from); }

    public static float approach(float v, float target, float step) {
        step = abs(step);
        return v < target ? clamp(v + step, v, target) : clamp(v - step, target, v);
    }

    public static float approachDegrees(float v, float target, float step) { return approach(v, v + degreesDifference(v, target), step); }
    public static float lerp(float d, float a, float b) { return a + d * (b - a); }
    public static double atan2(double y, double x) { return Math.atan2(y, x); }
}

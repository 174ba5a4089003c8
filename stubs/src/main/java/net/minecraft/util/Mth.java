// Stand-in for Minecraft.
package net.minecraft.util;

/**
 * sin and cos call Math directly instead of Minecraft's lookup table, so results can differ
 * slightly.
 */
public final class Mth {
    public static final float f_14136_ = (float) (Math.PI / 180.0);

    public static float m_14031_(float a) { return (float) Math.sin(a); }
    public static float m_14089_(float a) { return (float) Math.cos(a); }
    public static float m_14116_(float v) { return (float) Math.sqrt(v); }
    public static float sqrt(float v) { return m_14116_(v); }
    public static int floor(double v) { return (int) Math.floor(v); }
    public static int m_14045_(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
    public static double m_14139_(double delta, double a, double b) { return a + delta * (b - a); }
    public static double lerp(double delta, double a, double b) { return m_14139_(delta, a, b); }
    public static float m_14179_(float delta, float a, float b) { return a + delta * (b - a); }
}

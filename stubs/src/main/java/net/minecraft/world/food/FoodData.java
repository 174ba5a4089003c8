// Stand-in for Minecraft.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float saturation = 5;

    public int m_38702_() { return foodLevel; }
    /**
     * Clamped to 0..20 here; Minecraft stores the level as given.
     */
    public void m_38705_(int level) { foodLevel = Math.max(0, Math.min(20, level)); }
    public float m_38722_() { return saturation; }
    public void m_38717_(float value) { saturation = Math.max(0, Math.min(foodLevel, value)); }
    public void m_38707_(int nutrition, float saturationModifier) { m_38705_(foodLevel + nutrition); m_38717_(saturation + nutrition * saturationModifier * 2); }
}

// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;
    private final double defaultValue;

    protected Attribute(String descriptionId, double defaultValue) { this.descriptionId = descriptionId; this.defaultValue = defaultValue; }
    public double m_22082_() { return defaultValue; }
    public double m_22083_(double value) { return value; }
    /**
     * The flag is ignored and not stored.
     */
    public Attribute m_22084_(boolean syncable) { return this; }
    public String toString() { return descriptionId; }
}

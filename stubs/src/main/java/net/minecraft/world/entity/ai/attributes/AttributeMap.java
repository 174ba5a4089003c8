// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        if (supplier != null) supplier.values.forEach((a, v) -> m_22146_(a).m_22100_(v));
    }
    /**
     * Makes missing instances; Minecraft returns null for unsupplied attributes.
     */
    public AttributeInstance m_22146_(Attribute attribute) { return instances.computeIfAbsent(attribute, AttributeInstance::new); }
    public double m_22181_(Attribute attribute) { return m_22146_(attribute).m_22135_(); }
}

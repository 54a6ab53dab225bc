// Stand-in for Minecraft 1.20.1's AttributeInstance: an attribute's base value (no modifiers), clamped to its range.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public void m_22100_(double value) { baseValue = value; }
    public double m_22135_() { return attribute.m_6740_(baseValue); }
}

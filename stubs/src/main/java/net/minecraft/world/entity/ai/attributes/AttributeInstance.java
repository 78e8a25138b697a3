// Stand-in for Minecraft's attribute instance: a base value and modifiers by id.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<Identifier, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
    }

    public void addTransientModifier(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public void removeModifier(Identifier id) {
        modifiers.remove(id);
    }

    /**
     * This is the default plus the modifiers, unclamped; Minecraft clamps the result to the
     * attribute's range.
     */
    public double getValue() {
        return attribute.defaultValue() + modifiers.values().stream().mapToDouble(AttributeModifier::amount).sum();
    }
}

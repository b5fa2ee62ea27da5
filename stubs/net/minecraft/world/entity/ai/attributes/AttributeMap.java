// Stand-in for the game's AttributeMap: the attributes one entity has (keyed by attribute value).
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();

    /** Stand-in constructor: the attributes with their base values. */
    public AttributeMap(Map<Holder<Attribute>, Double> baseValues) {
        baseValues.forEach((holder, base) -> {
            AttributeInstance instance = new AttributeInstance(holder);
            if (base != null) instance.setBaseValue(base);
            attributes.put(holder.value(), instance);
        });
    }

    @Nullable
    public AttributeInstance getInstance(Holder<Attribute> attribute) {
        return attributes.get(attribute.value());
    }

    public boolean hasAttribute(Holder<Attribute> attribute) {
        return attributes.containsKey(attribute.value());
    }

    public boolean hasModifier(Holder<Attribute> attribute, ResourceLocation id) {
        AttributeInstance instance = getInstance(attribute);
        return instance != null && instance.hasModifier(id);
    }

    public double getValue(Holder<Attribute> attribute) {
        return require(attribute).getValue();
    }

    public double getBaseValue(Holder<Attribute> attribute) {
        return require(attribute).getBaseValue();
    }

    public double getModifierValue(Holder<Attribute> attribute, ResourceLocation id) {
        AttributeModifier modifier = require(attribute).getModifier(id);
        if (modifier == null) throw new IllegalArgumentException("Can't find modifier " + id + " on attribute " + attribute.getRegisteredName());
        return modifier.amount();
    }

    public Collection<AttributeInstance> getInstances() {
        return attributes.values();
    }

    private AttributeInstance require(Holder<Attribute> attribute) {
        AttributeInstance instance = getInstance(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute.getRegisteredName());
        return instance;
    }
}

// Stand-in for the game's ArmorItem: armor and toughness modifiers for its slot; every material uses the generic equip sound.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.ItemAttributeModifiers;

/**
 * Turns the material's defense for this piece and its toughness into armor and toughness modifiers
 * for the piece's slot group, fixed at construction. The game's ArmorItem also adds knockback
 * resistance when the material has any, and its Type also has BODY.
 */
public class ArmorItem extends Item {
    private final Holder<ArmorMaterial> material;

    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(properties.attributes(modifiers(material.value(), type)));
        this.material = material;
    }

    private static ItemAttributeModifiers modifiers(ArmorMaterial material, Type type) {
        EquipmentSlotGroup group = EquipmentSlotGroup.valueOf(type.slot.name());
        ResourceLocation id = ResourceLocation.withDefaultNamespace("armor." + type.name().toLowerCase());
        return ItemAttributeModifiers.builder()
                .add(Attributes.ARMOR, new AttributeModifier(id, material.getDefense(type), AttributeModifier.Operation.ADD_VALUE), group)
                .add(Attributes.ARMOR_TOUGHNESS, new AttributeModifier(id, material.toughness(), AttributeModifier.Operation.ADD_VALUE), group)
                .build();
    }

    public Holder<ArmorMaterial> getMaterial() {
        return material;
    }

    public float getToughness() {
        return material.value().toughness();
    }

    public Holder<SoundEvent> getEquipSound() {
        return SoundEvents.ARMOR_EQUIP_GENERIC;
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD),
        CHESTPLATE(EquipmentSlot.CHEST),
        LEGGINGS(EquipmentSlot.LEGS),
        BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) {
            this.slot = slot;
        }
    }
}

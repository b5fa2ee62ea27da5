// Stand-in for the game's EquipmentSlotGroup: the single-slot groups the stand-in items use.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
    MAINHAND,
    FEET,
    LEGS,
    CHEST,
    HEAD;

    public boolean test(EquipmentSlot slot) {
        return name().equals(slot.name());
    }
}

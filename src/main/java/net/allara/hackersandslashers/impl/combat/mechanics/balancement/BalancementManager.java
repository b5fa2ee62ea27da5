/*
 * Each player tick rebuilds one movement-speed modifier from the weight class that StealthHelper
 * assigns to each worn armor piece. Medium and heavy pieces add a fixed penalty, and the sum goes
 * on as a single total-multiplier modifier under a fixed id, so the next tick can find it and drop
 * it.
 */
package net.allara.hackersandslashers.impl.combat.mechanics.balancement;

import java.util.List;

import net.allara.hackersandslashers.utils.helper.StealthHelper;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Heavier armor slows the player down.
 */
public class BalancementManager {
    /**
     * The fixed id is how removeModifier below finds the modifier the previous tick added.
     */
    public static final ResourceLocation ARMOR_WEIGHT_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath("hackersandslashers", "armor_weight");
    /**
     * Per-piece amounts are summed and applied with ADD_MULTIPLIED_TOTAL, so speed is scaled by
     * one plus the sum: one medium piece gives 0.1 × 0.98 = 0.098.
     */
    private static final double MEDIUM_PIECE_PENALTY = -0.02;
    private static final double HEAVY_PIECE_PENALTY = -0.04;
    /**
     * Only the four worn-armor slots count; an armor item held in a hand adds nothing.
     */
    private static final List<EquipmentSlot> ARMOR_SLOTS = List.of(
            EquipmentSlot.HEAD,
            EquipmentSlot.CHEST,
            EquipmentSlot.LEGS,
            EquipmentSlot.FEET
    );

    /**
     * Replaces the one armor-weight modifier every tick, so taking armor off restores the speed
     * on the next tick. A full heavy set gives -0.16, i.e. 16% slower.
     */
    public static void armorReduceMovespeed(PlayerTickEvent.Pre event) {
        Player player = event.getEntity();
        AttributeInstance movementSpeed = player.getAttribute(Attributes.MOVEMENT_SPEED);
        if (movementSpeed == null) return;

        // Removing first keeps at most one armor-weight modifier on the attribute, so the add
        // below never meets its own id already applied.
        movementSpeed.removeModifier(ARMOR_WEIGHT_MODIFIER_ID);

        double penalty = 0.0;
        for (EquipmentSlot slot : ARMOR_SLOTS) {
            ItemStack armorPiece = player.getItemBySlot(slot);
            if (armorPiece.getItem() instanceof ArmorItem armorItem) {
                penalty += switch (StealthHelper.getArmorWeight(armorItem, player).armorWeight) {
                    case LIGHT -> 0.0;
                    case MEDIUM -> MEDIUM_PIECE_PENALTY;
                    case HEAVY -> HEAVY_PIECE_PENALTY;
                };
            }
        }

        // With only light pieces or no armor, nothing is added and the base speed stands.
        if (penalty != 0.0) {
            movementSpeed.addTransientModifier(new AttributeModifier(ARMOR_WEIGHT_MODIFIER_ID, penalty, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        }
    }
}

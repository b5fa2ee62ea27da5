/*
 * Checks the armor-weight speed penalty end to end. Armor is put on a player, one server tick runs
 * so the player-tick handler rebuilds the modifier, and the resulting movement speed is compared
 * with the 0.1 base.
 */
package net.allara.hackersandslashers;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.loading.StandInHost;

import org.junit.jupiter.api.Test;

class ArmorWeightTest extends StandInTest {
    /**
     * One tick is needed after each equipment change, because the penalty is only recomputed
     * during the player tick.
     */
    private static double speedAfterTick(ServerPlayer player) {
        StandInHost.tick(1);
        return player.getAttributeValue(Attributes.MOVEMENT_SPEED);
    }

    @Test
    void heavyArmorSlowsThePlayerUntilTakenOff() {
        ServerPlayer player = StandInHost.addPlayer("T3Knight", 0, 0, 0);
        assertEquals(0.1, speedAfterTick(player), 1e-9);
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.NETHERITE_CHESTPLATE));
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(Items.DIAMOND_BOOTS));
        // Two heavy pieces sum to -0.08, so speed is 0.1 × (1 - 0.08) = 0.092.
        assertEquals(0.1 * 0.92, speedAfterTick(player), 1e-9);
        player.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        player.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
        // Once the armor is off, the next tick removes the modifier and adds none, so the base
        // speed returns.
        assertEquals(0.1, speedAfterTick(player), 1e-9);
    }

    @Test
    void mediumArmorSlowsLessAndLightArmorNotAtAll() {
        ServerPlayer player = StandInHost.addPlayer("T3Scout", 0, 0, 0);
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.LEATHER_CHESTPLATE));
        // Leather counts as light, so speed is unchanged.
        assertEquals(0.1, speedAfterTick(player), 1e-9);
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.IRON_CHESTPLATE));
        // Iron counts as medium: 0.1 × 0.98.
        assertEquals(0.1 * 0.98, speedAfterTick(player), 1e-9);
    }
}

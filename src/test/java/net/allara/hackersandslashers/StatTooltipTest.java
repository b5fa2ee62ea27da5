/*
 * Checks the stat row the mod adds to item tooltips: a sword shows critical multiplier and
 * lethality, armour shows its weight class, a bow shows a multiplier and a stick gets no row. The
 * helper renders the row into a recording GuiGraphics and returns what was drawn.
 */
package net.allara.hackersandslashers;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.allara.hackersandslashers.impl.manager.DamageManager;
import net.allara.hackersandslashers.impl.tooltips.ClientStatTooltipComponent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.loading.StandInHost;
import net.neoforged.neoforge.client.ClientHooks;

import org.junit.jupiter.api.Test;

class StatTooltipTest extends StandInTest {

    /** Texts and icon paths the stat row draws, or null when the tooltip has no stat row. */
    private static List<String> statRow(ItemStack stack) {
        // Keeps only the stat rows among all tooltip components; a stack may carry at most one.
        List<ClientTooltipComponent> rows = ClientHooks.gatherTooltipComponents(stack, List.of()).stream()
                .filter(c -> c instanceof ClientStatTooltipComponent).toList();
        if (rows.isEmpty()) return null;
        assertEquals(1, rows.size());
        Minecraft mc = Minecraft.getInstance();
        GuiGraphics graphics = new GuiGraphics(mc, mc.renderBuffers().bufferSource());
        // The list holds every icon path first, then every text, whatever order they were drawn
        // in, so expected lists start with the icons.
        rows.get(0).renderImage(mc.font, 0, 0, graphics);
        List<String> drawn = new ArrayList<>();
        graphics.blits.forEach(b -> drawn.add(b.texture().getPath()));
        graphics.strings.forEach(s -> drawn.add(s.text()));
        return drawn;
    }

    @Test
    void swordShowsCriticalAndLethalityArmorItsWeightOthersNothing() {
        StandInHost.addPlayer("p", 0, 0, 0);
        Player player = Minecraft.getInstance().player;
        ItemStack sword = new ItemStack(Items.IRON_SWORD);
        // Expected numbers come from DamageManager, so the test follows stat changes; crit above 1
        // and lethality above 0 make sure both parts are worth showing.
        float crit = DamageManager.calculateCriticalStats(sword, player).getFinalRounded();
        float lethality = DamageManager.calculatePiercingStats(sword, player).getFinalLethalityRounded();
        assertTrue(crit > 1 && lethality > 0);
        // Floats print with Java's toString, so a crit of 1.5 gives " 1.5x"; §7 is Minecraft's
        // grey formatting code before the separator.
        assertEquals(List.of("textures/gui/icons/crit.png", "textures/gui/icons/pen.png", " " + crit + "x", "§7 | ", lethality + ""),
                statRow(sword));

        assertEquals(List.of("textures/gui/icons/armor_weight.png", " Medium armor"), statRow(new ItemStack(Items.IRON_CHESTPLATE)));
        assertEquals(List.of("textures/gui/icons/armor_weight.png", " Heavy armor"), statRow(new ItemStack(Items.DIAMOND_BOOTS)));
        assertTrue(statRow(new ItemStack(Items.BOW)).contains(" 1.5x"));
        assertNull(statRow(new ItemStack(Items.STICK)));
    }
}

/*
 * Draws one client-side tooltip row of small icons and scaled text. The constructor builds the
 * element list once from the stack and player carried by a StatTooltipComponent. getWidth and
 * renderImage then walk that same list in order, so both must use the same per-element widths and
 * padding, or the measured width will not match what is drawn. Armor items give only a weight icon
 * and its label. Other items get critical, penetration, lethality and soul entries, and each is
 * added only when its value applies.
 */
package net.allara.hackersandslashers.impl.tooltips;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.allara.hackersandslashers.common.data.SoulWeaponData;
import net.allara.hackersandslashers.common.setup.ModDataComponents;
import net.allara.hackersandslashers.impl.manager.DamageManager;
import net.allara.hackersandslashers.impl.manager.stats.CriticalStats;
import net.allara.hackersandslashers.impl.manager.stats.PiercingStats;
import net.allara.hackersandslashers.impl.manager.stats.WeightStats;
import net.allara.hackersandslashers.impl.tooltips.TooltipElement.ImageElement;
import net.allara.hackersandslashers.impl.tooltips.TooltipElement.TextElement;
import net.allara.hackersandslashers.utils.helper.StealthHelper;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class ClientStatTooltipComponent implements ClientTooltipComponent {

    /**
     * Icons are drawn as ICON_SIZE squares, and the row height and the vertical centering both
     * come from this value.
     */
    private static final int ICON_SIZE = 7;
    private static final int PADDING = 1; // horizontal padding
    /**
     * Added to ICON_SIZE to give an 11-pixel row height.
     */
    private static final int VERTICAL_PADDING = 4;
    /**
     * Text is drawn at three-quarter scale, so font widths are multiplied by this factor both when
     * measuring and when drawing.
     */
    private final float textScale = 0.75f;

    /**
     * Built once at construction, so the values shown do not change for the life of this instance.
     */
    private final List<TooltipElement> elements;

    public ClientStatTooltipComponent(StatTooltipComponent tooltipComponent) {
        this.elements = buildTooltipElements(tooltipComponent.stack, tooltipComponent.player);
    }

    @Override
    public int getHeight() {
        return ICON_SIZE + VERTICAL_PADDING;
    }

    @Override
    public int getWidth(@NotNull Font font) {
        // Each element adds its width plus one padding, and the trailing padding is taken off at
        // the end. Two 7-pixel icons give 7+1+7 = 15, and an empty list gives 0.
        int totalWidth = 0;
        for (TooltipElement element : elements) {
            if (element instanceof ImageElement img) {
                totalWidth += img.width();
            } else if (element instanceof TextElement txt) {
                // The scaled width is truncated to int, which matches the advance that renderImage
                // uses.
                totalWidth += (int) (font.width(txt.text()) * textScale);
            }
            totalWidth += PADDING;
        }
        return totalWidth > 0 ? totalWidth - PADDING : 0;
    }

    @Override
    public void renderImage(@NotNull Font font, int x, int y, @NotNull GuiGraphics guiGraphics) {
        int currentX = x;
        // With a height of 11 and an icon size of 7, the offset is (11-7)/2 = 2, and one pixel is
        // then removed, so icons are drawn at y+1.
        float centeredY = y + (getHeight() - ICON_SIZE) / 2f - 1; // -1 pixel up

        for (TooltipElement element : elements) {
            if (element instanceof ImageElement img) {
                // UV 0,0 with both the region size and the texture size set to the element size
                // maps the whole texture onto the icon.
                guiGraphics.blit(img.texture(),
                        currentX,
                        (int) centeredY, // cast for blit
                        0, 0,
                        img.width(), img.height(),
                        img.width(), img.height());

                currentX += img.width() + PADDING;

            } else if (element instanceof TextElement txt) {
                // The pose is pushed so the translate and scale below affect only this string, and
                // the pop restores it for the next element.
                guiGraphics.pose().pushPose();

                // Centers the scaled text on the icon: with a 9-pixel line height, the text is
                // 6.75 pixels tall, so it starts (7-6.75)/2 = 0.125 below the icon top.
                float yOffsetText = centeredY + (ICON_SIZE - font.lineHeight * textScale) / 2f;
                guiGraphics.pose().translate(currentX, yOffsetText, 0);
                guiGraphics.pose().scale(textScale, textScale, 1f);

                // Drawn at 0,0 because the pose already holds the position; the color is opaque
                // white and there is no shadow.
                guiGraphics.drawString(
                        font,
                        txt.text(),
                        0,
                        0,
                        0xFFFFFFFF,
                        false
                );

                guiGraphics.pose().popPose();

                // Advances by the same truncated scaled width that getWidth adds.
                currentX += (int) (font.width(txt.text()) * textScale) + PADDING;
            }
        }
    }

    /**
     * Armor returns early with only its weight entry. Other items collect entries in a fixed
     * order: critical, penetration, lethality, then soul count.
     */
    private List<TooltipElement> buildTooltipElements(ItemStack stack, Player player) {
        List<TooltipElement> result = new ArrayList<>();

        Item item = stack.getItem();
        if (item instanceof ArmorItem armorItem) {
            WeightStats weightStats = StealthHelper.getArmorWeight(armorItem, player);

            result.add(new ImageElement(
                    ResourceLocation.fromNamespaceAndPath("hackersandslashers",
                            "textures/gui/icons/armor_weight.png"),
                    ICON_SIZE,
                    ICON_SIZE
            ));
            // The leading space separates the label from the icon.
            result.add(new TextElement(Component.literal(" " + weightStats.getArmorWeight().getDescription())));

            return result;
        }

        // Both stats are computed from the stack and the player, and the soul data is null when
        // the stack lacks that component.
        CriticalStats criticalStats = DamageManager.calculateCriticalStats(stack, player);
        PiercingStats piercingStats = DamageManager.calculatePiercingStats(stack, player);
        SoulWeaponData soulData = stack.get(ModDataComponents.SOUL_WEAPON_DATA);

        // Rounded values
        float critMultiplier = criticalStats.getFinalRounded();
        float lethality = piercingStats.getFinalLethalityRounded();
        float armorPenetration = piercingStats.getFinalArmorPenetrationRounded();

        // Critical hit
        if (critMultiplier > 1.0f) {
            // Shown only when the rounded multiplier is above 1, because rounding floors it at 1.
            // For example, 1.05 rounds to 1.0 and is hidden.
            ResourceLocation critTex = ResourceLocation.fromNamespaceAndPath("hackersandslashers", "textures/gui/icons/crit.png");
            result.add(new ImageElement(critTex, ICON_SIZE, ICON_SIZE));

            // Color the value part if it's boosted by enchantment
            if (criticalStats.enchantmentBonus > 1.0f) {
                // Yellow marks an enchantment bonus above 1, but the number shown is still the
                // final multiplier.
                result.add(new TextElement(Component.literal(" " + critMultiplier + "x")
                        .withColor(Color.YELLOW.getRGB())));
            } else {
                result.add(new TextElement(Component.literal(" " + critMultiplier + "x")));
            }
        }

        // Piercing row
        if (armorPenetration > 0) {
            // Separator
            result.add(new TextElement(Component.literal("§7 | ")));

            // Added only when the rounded penetration is positive, and it is shown as a
            // percentage.
            ResourceLocation pierceTex = ResourceLocation.fromNamespaceAndPath("hackersandslashers", "textures/gui/icons/pen.png");
            result.add(new ImageElement(pierceTex, ICON_SIZE, ICON_SIZE));

            result.add(new TextElement(Component.literal(" " + armorPenetration + "%")));
        }

        if (lethality > 0) {
            // Separator
            result.add(new TextElement(Component.literal("§7 | ")));

            // Lethality uses the same penetration icon and is shown as a plain number.
            ResourceLocation pierceTex = ResourceLocation.fromNamespaceAndPath("hackersandslashers", "textures/gui/icons/pen.png");
            result.add(new ImageElement(pierceTex, ICON_SIZE, ICON_SIZE));

            result.add(new TextElement(Component.literal(lethality + "")));
        }

        if (soulData != null) {
            // Separator
            result.add(new TextElement(Component.literal("§7 | ")));

            // The soul entry appears only for stacks that carry soul weapon data.
            ResourceLocation soulTex = ResourceLocation.fromNamespaceAndPath("hackersandslashers", "textures/gui/icons/soul.png");
            result.add(new ImageElement(soulTex, ICON_SIZE, ICON_SIZE));

            result.add(new TextElement(Component.literal(" " + soulData.soulCount() + " souls")));
        }

        return result;
    }
}

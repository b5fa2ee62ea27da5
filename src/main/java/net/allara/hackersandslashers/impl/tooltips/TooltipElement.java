/*
 * A closed set of row entries, either an icon texture with its pixel size or a text component,
 * that the tooltip measures and draws in order.
 */
package net.allara.hackersandslashers.impl.tooltips;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public sealed interface TooltipElement permits TooltipElement.ImageElement, TooltipElement.TextElement {

    record ImageElement(ResourceLocation texture, int width, int height) implements TooltipElement {}

    record TextElement(Component text) implements TooltipElement {}
}

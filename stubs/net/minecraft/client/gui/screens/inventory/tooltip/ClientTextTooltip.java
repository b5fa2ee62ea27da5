// Stand-in for the game's ClientTextTooltip: one text line of a tooltip.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.FormattedText;

public class ClientTextTooltip implements ClientTooltipComponent {
    private final FormattedText text;

    // stand-in ctor: takes the text itself, not a FormattedCharSequence
    public ClientTextTooltip(FormattedText text) {
        this.text = text;
    }

    public int getWidth(Font font) {
        return font.width(text);
    }

    public int getHeight() {
        return 10;
    }
}

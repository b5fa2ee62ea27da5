// Stand-in for the game's Font: every glyph is 6 pixels wide (formatting codes take none); drawing draws nothing.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.FormattedText;

import org.joml.Matrix4f;

public class Font {
    /** stand-in: the width of every glyph, spacing included */
    public static final int GLYPH_WIDTH = 6;
    public final int lineHeight = 9;

    public int width(String text) {
        return text == null ? 0 : text.replaceAll("§.", "").length() * GLYPH_WIDTH;
    }

    public int width(FormattedText text) {
        return width(text.getString());
    }

    public int drawInBatch(String text, float x, float y, int color, boolean dropShadow, Matrix4f matrix, MultiBufferSource buffer,
                           DisplayMode displayMode, int backgroundColor, int packedLightCoords) {
        return (int) x + width(text) + (dropShadow ? 1 : 0);
    }

    public int drawInBatch(FormattedText text, float x, float y, int color, boolean dropShadow, Matrix4f matrix, MultiBufferSource buffer,
                           DisplayMode displayMode, int backgroundColor, int packedLightCoords) {
        return drawInBatch(text.getString(), x, y, color, dropShadow, matrix, buffer, displayMode, backgroundColor, packedLightCoords);
    }

    public enum DisplayMode {
        NORMAL, SEE_THROUGH, POLYGON_OFFSET
    }
}

// Stand-in for the game's Font: every glyph is 6 pixels wide (formatting codes take none); drawing draws nothing.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.FormattedText;
import org.joml.Matrix4f;

public class Font {
    public final int lineHeight = 9;

    public int width(FormattedText text) {
        return text.getString().replaceAll("§.", "").length() * 6;
    }

    public int drawInBatch(FormattedText text, float x, float y, int color, boolean dropShadow, Matrix4f matrix, MultiBufferSource buffer,
                           DisplayMode displayMode, int backgroundColor, int packedLightCoords) {
        return (int) x + width(text);
    }

    public enum DisplayMode { SEE_THROUGH }
}

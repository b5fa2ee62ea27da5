// Stand-in for the game's GuiGraphics: records each blit and string (at its pose-transformed position) instead of drawing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.joml.Vector3f;

public class GuiGraphics {
    private final Minecraft minecraft;
    private final PoseStack pose = new PoseStack();
    private final MultiBufferSource.BufferSource bufferSource;
    /** stand-in record: every blit, in order */
    public final List<Blit> blits = new ArrayList<>();
    /** stand-in record: every drawn string, in order */
    public final List<DrawnString> strings = new ArrayList<>();

    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) {
        this.minecraft = minecraft;
        this.bufferSource = bufferSource;
    }

    public PoseStack pose() {
        return pose;
    }

    public void blit(ResourceLocation atlasLocation, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
        Vector3f at = at(x, y);
        blits.add(new Blit(atlasLocation, at.x(), at.y(), width, height));
    }

    public int drawString(Font font, String text, int x, int y, int color) {
        return drawString(font, text, x, y, color, true);
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        Vector3f at = at(x, y);
        strings.add(new DrawnString(text, at.x(), at.y(), color, dropShadow));
        return x + font.width(text) + (dropShadow ? 1 : 0);
    }

    public int drawString(Font font, Component text, int x, int y, int color) {
        return drawString(font, text, x, y, color, true);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return drawString(font, text.getString(), x, y, color, dropShadow);
    }

    private Vector3f at(int x, int y) {
        return pose.last().pose().transformPosition(x, y, 0.0F, new Vector3f());
    }

    /** stand-in: one recorded blit */
    public record Blit(ResourceLocation texture, float x, float y, int width, int height) {
    }

    /** stand-in: one recorded string */
    public record DrawnString(String text, float x, float y, int color, boolean dropShadow) {
    }
}

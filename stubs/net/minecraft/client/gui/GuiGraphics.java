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
    private final PoseStack pose = new PoseStack();
    public final List<Blit> blits = new ArrayList<>();
    public final List<DrawnString> strings = new ArrayList<>();

    /**
     * Both arguments are ignored here, while the game's GuiGraphics keeps them for drawing.
     */
    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) {
    }

    public PoseStack pose() {
        return pose;
    }

    /**
     * Only the texture and the pose-transformed corner are kept; u, v and the sizes are ignored,
     * unlike the game, which draws the textured quad.
     */
    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        Vector3f at = at(x, y);
        blits.add(new Blit(texture, at.x, at.y));
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        Vector3f at = at(x, y);
        strings.add(new DrawnString(text.getString(), at.x, at.y, color));
        return x + font.width(text);
    }

    private Vector3f at(int x, int y) {
        return pose.last().pose().transformPosition(x, y, 0, new Vector3f());
    }

    public record Blit(ResourceLocation texture, float x, float y) {
    }

    public record DrawnString(String text, float x, float y, int color) {
    }
}

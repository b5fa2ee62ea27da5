// Stand-in for the game's ClientTooltipComponent; create() looks up the factories registered through NeoForge.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.neoforged.neoforge.client.gui.ClientTooltipComponentManager;

import org.joml.Matrix4f;

public interface ClientTooltipComponent {
    static ClientTooltipComponent create(TooltipComponent visualTooltipComponent) {
        ClientTooltipComponent component = ClientTooltipComponentManager.createClientTooltipComponent(visualTooltipComponent);
        if (component == null) {
            throw new IllegalArgumentException("Unknown TooltipComponent");
        }
        return component;
    }

    int getHeight();

    int getWidth(Font font);

    default void renderText(Font font, int mouseX, int mouseY, Matrix4f matrix, MultiBufferSource.BufferSource bufferSource) {
    }

    default void renderImage(Font font, int x, int y, GuiGraphics guiGraphics) {
    }
}

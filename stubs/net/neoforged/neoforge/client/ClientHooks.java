// Stand-in for NeoForge's ClientHooks: posts the client registration events and builds tooltips and the field of view.
package net.neoforged.neoforge.client;

import com.mojang.datafixers.util.Either;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTextTooltip;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.client.gui.ClientTooltipComponentManager;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public final class ClientHooks {
    private ClientHooks() {
    }

    /** stand-in: the client registration events, posted on a mod's bus once the loader has set the mod up */
    public static void postClientRegistration(IEventBus modBus) {
        Minecraft minecraft = Minecraft.getInstance();
        modBus.post(new RegisterParticleProvidersEvent(minecraft.particleEngine));
        modBus.post(new RegisterKeyMappingsEvent(minecraft.options));
        modBus.post(new RegisterClientTooltipComponentFactoriesEvent(ClientTooltipComponentManager.factories()));
        EntityRenderDispatcher dispatcher = minecraft.getEntityRenderDispatcher();
        modBus.post(new EntityRenderersEvent.AddLayers(dispatcher.renderers, dispatcher.playerRenderers, new EntityRendererProvider.Context(dispatcher)));
    }

    /**
     * stand-in: builds a tooltip as the game does when the mouse is over a stack: posts ItemTooltipEvent over the lines
     * (for the local player), adds the stack's own tooltip image, posts RenderTooltipEvent.GatherComponents, and turns each element into its client component
     * (text lines into ClientTextTooltip, tooltip components through the registered factories). Empty when cancelled.
     */
    public static List<ClientTooltipComponent> gatherTooltipComponents(ItemStack stack, List<Component> lines) {
        List<Component> textLines = new ArrayList<>(lines);
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(stack, Minecraft.getInstance().player, textLines, TooltipFlag.NORMAL, Item.TooltipContext.EMPTY));
        List<Either<FormattedText, TooltipComponent>> elements = new ArrayList<>();
        for (Component line : textLines) {
            elements.add(Either.left(line));
        }
        stack.getTooltipImage().ifPresent(image -> elements.add(Math.min(1, elements.size()), Either.right(image)));
        RenderTooltipEvent.GatherComponents event = NeoForge.EVENT_BUS.post(new RenderTooltipEvent.GatherComponents(stack, 427, 240, elements, -1));
        if (event.isCanceled()) {
            return List.of();
        }
        List<ClientTooltipComponent> components = new ArrayList<>();
        for (Either<FormattedText, TooltipComponent> element : event.getTooltipElements()) {
            components.add(element.map(ClientTextTooltip::new, ClientTooltipComponent::create));
        }
        return components;
    }

    public static double getFieldOfView(GameRenderer renderer, Camera camera, double partialTick, double fov, boolean usedConfiguredFov) {
        return NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeFov(renderer, camera, partialTick, fov, usedConfiguredFov)).getFOV();
    }
}

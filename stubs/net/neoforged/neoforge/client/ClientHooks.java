// Stand-in for NeoForge's ClientHooks: posts the client registration events and builds tooltips.
package net.neoforged.neoforge.client;

import com.mojang.datafixers.util.Either;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTextTooltip;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class ClientHooks {
    private static final Map<Class<? extends TooltipComponent>, Function<TooltipComponent, ClientTooltipComponent>> FACTORIES = new HashMap<>();

    // stand-in: the client registration events, posted on a mod's bus once the loader has set the mod up
    public static void postClientRegistration(IEventBus modBus) {
        Minecraft mc = Minecraft.getInstance();
        EntityRenderDispatcher dispatcher = mc.getEntityRenderDispatcher();
        modBus.post(new RegisterParticleProvidersEvent(mc.particleEngine));
        modBus.post(new RegisterKeyMappingsEvent(mc.options));
        modBus.post(new RegisterClientTooltipComponentFactoriesEvent(FACTORIES));
        modBus.post(new EntityRenderersEvent.AddLayers(dispatcher.renderers, dispatcher.playerRenderers));
    }

    // stand-in: a stack's tooltip as the game gathers it: the text lines, then RenderTooltipEvent.GatherComponents, then each
    // element made a client component (text lines ClientTextTooltip, others through the registered factories); empty when cancelled
    public static List<ClientTooltipComponent> gatherTooltipComponents(ItemStack stack, List<Component> lines) {
        // Lines are not wrapped to the screen width here, unlike the game's version, which also
        // takes the font and mouse position.
        List<Either<FormattedText, TooltipComponent>> elements = new ArrayList<>();
        lines.forEach(line -> elements.add(Either.left(line)));
        RenderTooltipEvent.GatherComponents event = NeoForge.EVENT_BUS.post(new RenderTooltipEvent.GatherComponents(stack, elements));
        List<ClientTooltipComponent> components = new ArrayList<>();
        if (!event.isCanceled()) {
            for (Either<FormattedText, TooltipComponent> e : elements) components.add(e.map(ClientTextTooltip::new, c -> FACTORIES.get(c.getClass()).apply(c)));
        }
        return components;
    }
}

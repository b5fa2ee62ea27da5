/*
 * Runs only on the physical client: it caches the client config partition and subscribes four
 * listeners. Render layers, the tooltip factory and the parry key mapping are registered on the
 * mod bus, and tooltip gathering on the game bus. The gather listener appends a
 * StatTooltipComponent to weapon and armor tooltips; the factory registered for that class turns
 * it into a ClientStatTooltipComponent when the tooltip is drawn.
 */
package net.allara.hackersandslashers.client;

import com.mojang.datafixers.util.Either;

import me.shedaniel.autoconfig.AutoConfig;
import net.allara.hackersandslashers.client.effects.layers.DamageFlashLayer;
import net.allara.hackersandslashers.client.effects.layers.MarkedTargetLayer;
import net.allara.hackersandslashers.common.setup.ModKeybinds;
import net.allara.hackersandslashers.compat.geckolib.GeckolibCompatHandler;
import net.allara.hackersandslashers.config.ClientConfig;
import net.allara.hackersandslashers.config.ClientConfigWrapper;
import net.allara.hackersandslashers.impl.tooltips.ClientStatTooltipComponent;
import net.allara.hackersandslashers.impl.tooltips.StatTooltipComponent;
import net.allara.hackersandslashers.utils.helper.ItemHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * This literal has to match HackersAndSlashers.MODID, so both entry classes belong to one mod.
 */
@Mod(value = "hackersandslashers", dist = Dist.CLIENT)
public class HackersAndSlashersClient {

    /**
     * The client partition of the config, which HackersAndSlashers registered before this class
     * is constructed.
     */
    public static ClientConfig config;

    public HackersAndSlashersClient(IEventBus modBus) {
        config = AutoConfig.getConfigHolder(ClientConfigWrapper.class).getConfig().clientConfig;

        modBus.addListener(HackersAndSlashersClient::addLayers);
        modBus.addListener(HackersAndSlashersClient::registerTooltipFactories);
        modBus.addListener(HackersAndSlashersClient::registerKeyMappings);
        NeoForge.EVENT_BUS.addListener(HackersAndSlashersClient::gatherTooltipComponents);
    }

    private static void addLayers(EntityRenderersEvent.AddLayers event) {
        // Called with every entity type that has a renderer; addLayersTo skips those that are not
        // living-entity renderers.
        for (EntityType<?> entityType : event.getEntityTypes()) {
            addLayersTo(event.getRenderer(entityType));
        }
        // Player renderers are kept per skin model, apart from the entity type renderers.
        for (PlayerSkin.Model skin : event.getSkins()) {
            addLayersTo(event.getSkin(skin));
        }
    }

    /**
     * The renderer's entity and model types are unknown here, so raw types let the layers be added
     * to any living renderer.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    private static void addLayersTo(EntityRenderer<?> renderer) {
        if (renderer instanceof LivingEntityRenderer livingRenderer) {
            livingRenderer.addLayer(new DamageFlashLayer<>(livingRenderer));
            livingRenderer.addLayer(new MarkedTargetLayer<>(livingRenderer));
        }
        // The geckolib check is separate from the living-renderer check, so one renderer can get
        // both sets of layers; GeckolibCompatHandler is reached only when that mod is loaded.
        if (ModList.get().isLoaded("geckolib")) {
            GeckolibCompatHandler.addLayerToGeckoRenderer(renderer);
        }
    }

    private static void registerTooltipFactories(RegisterClientTooltipComponentFactoriesEvent event) {
        // Ties the data component added in gatherTooltipComponents to the client class that draws
        // it.
        event.register(StatTooltipComponent.class, ClientStatTooltipComponent::new);
    }

    private static void gatherTooltipComponents(RenderTooltipEvent.GatherComponents event) {
        ItemStack stack = event.getItemStack();
        // The stats depend on the player's attributes, so there is nothing to show without one.
        if (Minecraft.getInstance().player == null) return;
        // Only melee weapons, ranged weapons and armor get the stats; other tooltips are left as
        // they are.
        if (ItemHelper.isMeleeWeapon(stack) || ItemHelper.isRangedWeapon(stack) || stack.getItem() instanceof ArmorItem) {
            // Either.right marks the element as a tooltip component rather than text, and it is
            // added after the existing lines.
            event.getTooltipElements().add(Either.right(new StatTooltipComponent(stack, Minecraft.getInstance().player)));
        }
    }

    private static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        // A key mapping only shows up in the controls screen and gets a binding when registered
        // through this event.
        event.register(ModKeybinds.PARRY);
    }
}

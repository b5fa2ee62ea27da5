// Stand-in for NeoForge's ClientTooltipComponentManager: the factories registered for each TooltipComponent class.
package net.neoforged.neoforge.client.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

import org.jetbrains.annotations.Nullable;

public final class ClientTooltipComponentManager {
    private static final Map<Class<? extends TooltipComponent>, Function<TooltipComponent, ClientTooltipComponent>> FACTORIES = new HashMap<>();

    private ClientTooltipComponentManager() {
    }

    @Nullable
    public static ClientTooltipComponent createClientTooltipComponent(TooltipComponent component) {
        Function<TooltipComponent, ClientTooltipComponent> factory = FACTORIES.get(component.getClass());
        return factory == null ? null : factory.apply(component);
    }

    /** stand-in: the map RegisterClientTooltipComponentFactoriesEvent fills */
    public static Map<Class<? extends TooltipComponent>, Function<TooltipComponent, ClientTooltipComponent>> factories() {
        return FACTORIES;
    }
}

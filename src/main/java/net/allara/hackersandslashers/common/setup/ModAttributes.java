/*
 * Registers the sneakiness attribute under the mod namespace; register must attach the deferred
 * register to the mod event bus for the attribute to exist.
 */
package net.allara.hackersandslashers.common.setup;

import net.allara.hackersandslashers.HackersAndSlashers;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModAttributes {
    private static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(Registries.ATTRIBUTE, HackersAndSlashers.MODID);

    // Players get it through EntityAttributeModificationEvent in HackersAndSlashers.
    public static final DeferredHolder<Attribute, Attribute> SNEAKINESS = ATTRIBUTES.register("sneakiness",
            () -> new RangedAttribute("attribute.name.hackersandslashers.sneakiness", 0, -1024, 1024));

    public static void register(IEventBus modBus) {
        ATTRIBUTES.register(modBus);
    }
}

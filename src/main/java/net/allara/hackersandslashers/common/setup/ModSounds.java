/*
 * Registers the spyglass_zoom sound event, using the same mod-namespaced id for both the event and
 * its registry entry.
 */
package net.allara.hackersandslashers.common.setup;

import net.allara.hackersandslashers.HackersAndSlashers;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {
    private static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.SOUND_EVENT, HackersAndSlashers.MODID);

    public static final DeferredHolder<SoundEvent, SoundEvent> SPYGLASS_ZOOM = SOUND_EVENTS.register("spyglass_zoom",
            () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(HackersAndSlashers.MODID, "spyglass_zoom")));

    public static void register(IEventBus modBus) {
        SOUND_EVENTS.register(modBus);
    }
}

/*
 * Registers the soul_weapon_data item component, which holds a SoulWeaponData and is synced to
 * clients with that record's stream codec; register attaches the deferred register to the mod bus.
 */
package net.allara.hackersandslashers.common.setup;

import net.allara.hackersandslashers.HackersAndSlashers;
import net.allara.hackersandslashers.common.data.SoulWeaponData;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {
    private static final DeferredRegister<DataComponentType<?>> DATA_COMPONENT_TYPES = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, HackersAndSlashers.MODID);

    // Not saved with the stack: no codec library is available for a persistent one.
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<SoulWeaponData>> SOUL_WEAPON_DATA = DATA_COMPONENT_TYPES.register("soul_weapon_data",
            () -> DataComponentType.<SoulWeaponData>builder().networkSynchronized(SoulWeaponData.STREAM_CODEC).build());

    public static void register(IEventBus modBus) {
        DATA_COMPONENT_TYPES.register(modBus);
    }
}

/*
 * Registers the stagger mob effect under the mod namespace through a deferred register that
 * register attaches to the mod bus.
 */
package net.allara.hackersandslashers.common.setup;

import net.allara.hackersandslashers.HackersAndSlashers;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMobEffects {
    private static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, HackersAndSlashers.MODID);

    // Given by a parry and consumed by a riposte; it has no attribute changes of its own.
    public static final DeferredHolder<MobEffect, MobEffect> STAGGER = MOB_EFFECTS.register("stagger",
            () -> new MobEffect(MobEffectCategory.HARMFUL, 0xC9A227) {});

    public static void register(IEventBus modBus) {
        MOB_EFFECTS.register(modBus);
    }
}

/*
 * Registers the attack_spark and stagger_indicator particle types through a deferred register that
 * register attaches to the mod bus.
 */
package net.allara.hackersandslashers.common.setup;

import net.allara.hackersandslashers.HackersAndSlashers;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModParticles {
    private static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(Registries.PARTICLE_TYPE, HackersAndSlashers.MODID);

    /**
     * false leaves these particles subject to the client's particle setting and distance limits.
     */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> ATTACK_SPARK = PARTICLE_TYPES.register("attack_spark",
            () -> new SimpleParticleType(false));
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> STAGGER_INDICATOR = PARTICLE_TYPES.register("stagger_indicator",
            () -> new SimpleParticleType(false));

    public static void register(IEventBus modBus) {
        PARTICLE_TYPES.register(modBus);
    }
}

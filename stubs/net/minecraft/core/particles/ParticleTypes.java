// Stand-in for the game's ParticleTypes: the vanilla particle the mod names, registered as minecraft:<name>.
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class ParticleTypes {
    public static final SimpleParticleType CRIT = new SimpleParticleType(false);

    static {
        BuiltInRegistries.PARTICLE_TYPE.register(ResourceLocation.withDefaultNamespace("crit"), CRIT);
    }
}

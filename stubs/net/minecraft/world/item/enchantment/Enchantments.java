// Stand-in for the game's Enchantments: each key also registers its entry in the enchantment data registry.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Enchantments {
    public static final ResourceKey<Enchantment> SHARPNESS = register("sharpness");
    public static final ResourceKey<Enchantment> POWER = register("power");

    private static ResourceKey<Enchantment> register(String name) {
        return BuiltInRegistries.<Enchantment>byKey(Registries.ENCHANTMENT).register(ResourceLocation.withDefaultNamespace(name), new Enchantment()).key();
    }
}

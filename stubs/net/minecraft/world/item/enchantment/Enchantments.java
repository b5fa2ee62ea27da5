// Stand-in for the game's Enchantments: the keys, and a stand-in bootstrap that fills the enchantment data registry.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Enchantments {
    private static final Map<ResourceKey<Enchantment>, Integer> MAX_LEVELS = new LinkedHashMap<>();
    public static final ResourceKey<Enchantment> PROTECTION = key("protection", 4);
    public static final ResourceKey<Enchantment> FIRE_PROTECTION = key("fire_protection", 4);
    public static final ResourceKey<Enchantment> FEATHER_FALLING = key("feather_falling", 4);
    public static final ResourceKey<Enchantment> BLAST_PROTECTION = key("blast_protection", 4);
    public static final ResourceKey<Enchantment> PROJECTILE_PROTECTION = key("projectile_protection", 4);
    public static final ResourceKey<Enchantment> RESPIRATION = key("respiration", 3);
    public static final ResourceKey<Enchantment> AQUA_AFFINITY = key("aqua_affinity", 1);
    public static final ResourceKey<Enchantment> THORNS = key("thorns", 3);
    public static final ResourceKey<Enchantment> DEPTH_STRIDER = key("depth_strider", 3);
    public static final ResourceKey<Enchantment> FROST_WALKER = key("frost_walker", 2);
    public static final ResourceKey<Enchantment> BINDING_CURSE = key("binding_curse", 1);
    public static final ResourceKey<Enchantment> SOUL_SPEED = key("soul_speed", 3);
    public static final ResourceKey<Enchantment> SWIFT_SNEAK = key("swift_sneak", 3);
    public static final ResourceKey<Enchantment> SHARPNESS = key("sharpness", 5);
    public static final ResourceKey<Enchantment> SMITE = key("smite", 5);
    public static final ResourceKey<Enchantment> BANE_OF_ARTHROPODS = key("bane_of_arthropods", 5);
    public static final ResourceKey<Enchantment> KNOCKBACK = key("knockback", 2);
    public static final ResourceKey<Enchantment> FIRE_ASPECT = key("fire_aspect", 2);
    public static final ResourceKey<Enchantment> LOOTING = key("looting", 3);
    public static final ResourceKey<Enchantment> SWEEPING_EDGE = key("sweeping_edge", 3);
    public static final ResourceKey<Enchantment> EFFICIENCY = key("efficiency", 5);
    public static final ResourceKey<Enchantment> SILK_TOUCH = key("silk_touch", 1);
    public static final ResourceKey<Enchantment> UNBREAKING = key("unbreaking", 3);
    public static final ResourceKey<Enchantment> FORTUNE = key("fortune", 3);
    public static final ResourceKey<Enchantment> POWER = key("power", 5);
    public static final ResourceKey<Enchantment> PUNCH = key("punch", 2);
    public static final ResourceKey<Enchantment> FLAME = key("flame", 1);
    public static final ResourceKey<Enchantment> INFINITY = key("infinity", 1);
    public static final ResourceKey<Enchantment> LUCK_OF_THE_SEA = key("luck_of_the_sea", 3);
    public static final ResourceKey<Enchantment> LURE = key("lure", 3);
    public static final ResourceKey<Enchantment> LOYALTY = key("loyalty", 3);
    public static final ResourceKey<Enchantment> IMPALING = key("impaling", 5);
    public static final ResourceKey<Enchantment> RIPTIDE = key("riptide", 3);
    public static final ResourceKey<Enchantment> CHANNELING = key("channeling", 1);
    public static final ResourceKey<Enchantment> MULTISHOT = key("multishot", 1);
    public static final ResourceKey<Enchantment> QUICK_CHARGE = key("quick_charge", 3);
    public static final ResourceKey<Enchantment> PIERCING = key("piercing", 4);
    public static final ResourceKey<Enchantment> DENSITY = key("density", 5);
    public static final ResourceKey<Enchantment> BREACH = key("breach", 4);
    public static final ResourceKey<Enchantment> WIND_BURST = key("wind_burst", 3);
    public static final ResourceKey<Enchantment> MENDING = key("mending", 1);
    public static final ResourceKey<Enchantment> VANISHING_CURSE = key("vanishing_curse", 1);

    private static ResourceKey<Enchantment> key(String name, int maxLevel) {
        ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
        MAX_LEVELS.put(key, maxLevel);
        return key;
    }

    /** Stand-in for the game's data: registers every enchantment above. */
    public static void bootstrap(Registry<Enchantment> registry) {
        MAX_LEVELS.forEach((key, maxLevel) -> Registry.register(registry, key,
                new Enchantment(Component.translatable(key.location().toLanguageKey("enchantment")), maxLevel)));
    }
}

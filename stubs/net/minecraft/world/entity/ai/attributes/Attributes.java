// Stand-in for the game's Attributes: the vanilla attributes the stand-in uses, registered under minecraft:<id>.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Attributes {
    public static final Holder<Attribute> ARMOR = register("generic.armor", 0, 0, 30), ARMOR_TOUGHNESS = register("generic.armor_toughness", 0, 0, 20),
            ATTACK_DAMAGE = register("generic.attack_damage", 2, 0, 2048), ATTACK_SPEED = register("generic.attack_speed", 4, 0, 1024),
            FOLLOW_RANGE = register("generic.follow_range", 32, 0, 2048), KNOCKBACK_RESISTANCE = register("generic.knockback_resistance", 0, 0, 1),
            MAX_HEALTH = register("generic.max_health", 20, 1, 1024), MOVEMENT_SPEED = register("generic.movement_speed", 0.7, 0, 1024);

    private static Holder<Attribute> register(String id, double defaultValue, double min, double max) {
        return BuiltInRegistries.ATTRIBUTE.register(ResourceLocation.withDefaultNamespace(id), new RangedAttribute("attribute.name." + id, defaultValue, min, max));
    }
}

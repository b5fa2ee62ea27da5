package net.allara.hackersandslashers.utils.helper;

import net.allara.hackersandslashers.api.combat.mechanics.parry.Parry;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;

public class PlayerHelper {
    private static final double VISIBILITY_RANGE = 64.0;

    /**
     * Each side keeps its own window in the player's persistent data, so this answers for the
     * side it runs on.
     */
    public static boolean isParrying(Player player) {
        var data = player.getPersistentData();
        // The end tick is exclusive: once game time reaches it, the player no longer parries.
        return data.contains(Parry.PARRY_WINDOW_END_KEY)
                && player.level().getGameTime() < data.getLong(Parry.PARRY_WINDOW_END_KEY);
    }

    public static double getAttributeValue(Player player, Holder<Attribute> attribute) {
        AttributeInstance instance = player.getAttribute(attribute);
        // A missing attribute reads as 0.
        return instance == null ? 0.0 : instance.getValue();
    }

    /**
     * The highest sight level (0-100) that any mob within 64 blocks holds on the player.
     */
    public static double getVisibilityLevel(Player player) {
        // With no mob near, visibility stays at 0.
        double visibility = 0.0;
        // The box reaches 64 blocks along each axis, so its corners lie further away than 64.
        for (Mob mob : player.level().getEntitiesOfClass(Mob.class, player.getBoundingBox().inflate(VISIBILITY_RANGE))) {
            visibility = Math.max(visibility, EntityHelper.getSightLevel(player, mob));
        }
        return visibility;
    }
}

package net.allara.hackersandslashers.utils.helper;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

/**
 * No animation library is available, so these use the game's own arm swing.
 */
public class AnimationHelper {
    // The shield is held in the off hand.
    public static void playBashAnimation(Player player) {
        player.swing(InteractionHand.OFF_HAND);
    }

    public static void playParryAnimation(Player player) {
        // A parry swings the main hand, the weapon side.
        player.swing(InteractionHand.MAIN_HAND);
    }

    public static void cancelAnimation(Player player) {
        // Both fields are reset so the arm returns to rest at once instead of finishing the swing.
        player.swinging = false;
        player.swingTime = 0;
    }
}

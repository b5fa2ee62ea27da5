/*
 * Declares the parry key mapping with its translation key and its controls category.
 */
package net.allara.hackersandslashers.common.setup;

import net.minecraft.client.KeyMapping;

public class ModKeybinds {
    // 82 is GLFW_KEY_R.
    public static final KeyMapping PARRY = new KeyMapping("key.hackersandslashers.parry", 82, "key.categories.hackersandslashers");
}

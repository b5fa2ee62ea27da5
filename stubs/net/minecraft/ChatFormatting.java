// Stand-in for the game's ChatFormatting: the codes the mod names (components drop styles here).
package net.minecraft;

public enum ChatFormatting {
    GRAY,
    DARK_GRAY,
    RED,
    BOLD,
    UNDERLINE
}

package net.allara.hackersandslashers.client.effects;

/**
 * Stores information about a temporary, colored flash effect on an entity.
 */
public record FlashInfo(int color) {}

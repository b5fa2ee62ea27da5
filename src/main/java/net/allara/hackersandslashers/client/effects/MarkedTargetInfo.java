package net.allara.hackersandslashers.client.effects;

/**
 * Stores the game tick at which a marked effect expires.
 *
 * @param expirationTicks The level game time at which the mark expires.
 * @param totalDurationTicks The total duration of the mark in ticks.
 */
public record MarkedTargetInfo(long expirationTicks, int totalDurationTicks) {}

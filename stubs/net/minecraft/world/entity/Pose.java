// Stand-in for the game's Pose.
package net.minecraft.world.entity;

/**
 * The game has more poses, such as SLEEPING.
 */
public enum Pose { STANDING, CROUCHING, DYING }

// Stand-in for the game's MoverType: what moves an entity (the server moves a player for its client).
package net.minecraft.world.entity;

public enum MoverType {
    /**
     * The game also has SELF, PISTON, SHULKER_BOX and SHULKER.
     */
    PLAYER
}

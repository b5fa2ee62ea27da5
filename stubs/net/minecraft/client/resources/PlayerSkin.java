// Stand-in for the game's PlayerSkin: only the arm models.
package net.minecraft.client.resources;

public class PlayerSkin {
    public enum Model { SLIM, WIDE }
}

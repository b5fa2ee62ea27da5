// Stand-in for the game's DamageType: message id only.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}

// Stand-in for the game's DamageType: message id and exhaustion only.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
}

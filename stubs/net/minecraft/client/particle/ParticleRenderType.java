// Stand-in for the game's ParticleRenderType: the sheet kinds the mod names; nothing is drawn.
package net.minecraft.client.particle;

public interface ParticleRenderType {
    ParticleRenderType PARTICLE_SHEET_OPAQUE = new ParticleRenderType() {}, PARTICLE_SHEET_TRANSLUCENT = new ParticleRenderType() {};
}

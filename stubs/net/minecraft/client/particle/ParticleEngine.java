// Stand-in for the game's ParticleEngine: registered providers build particles, which are kept, ticked and recorded.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new IdentityHashMap<>();
    /** stand-in record: the particles alive now (added, not yet expired) */
    public final List<Particle> particles = new ArrayList<>();
    /** stand-in record: every createParticle request, with or without a provider */
    public final List<Request> requests = new ArrayList<>();
    @Nullable
    private ClientLevel level;

    public void setLevel(@Nullable ClientLevel level) {
        this.level = level;
        this.particles.clear();
    }

    public <T extends ParticleOptions> void register(ParticleType<T> particleType, ParticleProvider<T> particleFactory) {
        providers.put(particleType, particleFactory);
    }

    public <T extends ParticleOptions> void register(ParticleType<T> particleType, SpriteParticleRegistration<T> particleMetaFactory) {
        ResourceLocation key = BuiltInRegistries.PARTICLE_TYPE.getKey(particleType);
        providers.put(particleType, particleMetaFactory.create(new BlankSpriteSet(key)));
    }

    /** stand-in: whether a provider is registered for the type */
    public boolean hasProvider(ParticleType<?> particleType) {
        return providers.containsKey(particleType);
    }

    @Nullable
    public Particle createParticle(ParticleOptions particleData, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        requests.add(new Request(particleData, x, y, z, xSpeed, ySpeed, zSpeed));
        Particle particle = makeParticle(particleData, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null) {
            add(particle);
        }
        return particle;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    private <T extends ParticleOptions> Particle makeParticle(T particleData, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(particleData.getType());
        return provider == null || level == null ? null : provider.createParticle(particleData, level, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    public void add(Particle effect) {
        particles.add(effect);
    }

    public void createTrackingEmitter(Entity entity, ParticleOptions particleData) {
        if (level != null) {
            add(new TrackingEmitter(level, entity, particleData));
        }
    }

    public void createTrackingEmitter(Entity entity, ParticleOptions data, int lifetime) {
        if (level != null) {
            add(new TrackingEmitter(level, entity, data, lifetime));
        }
    }

    public void tick() {
        for (Particle particle : List.copyOf(particles)) {
            particle.tick();
        }
        particles.removeIf(particle -> !particle.isAlive());
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    /** stand-in: one request to create a particle */
    public record Request(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
    }

    /** stand-in: every sprite of the set is one blank sprite named after the particle type */
    static final class BlankSpriteSet implements SpriteSet {
        private final TextureAtlasSprite sprite;

        BlankSpriteSet(@Nullable ResourceLocation name) {
            this.sprite = new TextureAtlasSprite(name);
        }

        @Override
        public TextureAtlasSprite get(int age, int lifetime) {
            return sprite;
        }

        @Override
        public TextureAtlasSprite get(RandomSource random) {
            return sprite;
        }
    }
}

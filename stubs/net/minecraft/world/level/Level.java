// Stand-in for the game's Level: entities, a block map, light, rain and time; sounds and particles are recorded, not played.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.PlayLevelSoundEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

/**
 * Entities sit in one list, and every query scans it in insertion order, skipping removed ones.
 * Blocks sit in a sparse map, where any unset position reads as air.
 */
public abstract class Level implements LevelReader {
    public final boolean isClientSide;
    // stand-in records of the sounds played and particles spawned here
    public final List<SoundRecord> playedSounds = new ArrayList<>();
    public final List<ParticleRecord> particles = new ArrayList<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private long gameTime;
    private boolean raining;
    private int blockLight, skyLight = 15;
    private DamageSources damageSources;

    protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }
    public boolean isClientSide() { return isClientSide; }
    public RegistryAccess registryAccess() { return RegistryAccess.BUILTIN; }

    public DamageSources damageSources() {
        if (damageSources == null) damageSources = new DamageSources(registryAccess());
        return damageSources;
    }

    public long getGameTime() { return gameTime; }
    // stand-in setters: game time, rain, light (the same everywhere)
    public void setGameTime(long gameTime) { this.gameTime = gameTime; }

    /**
     * Counts ticks 13000 to 22999 of each 24000-tick day as night, whatever the weather. The game
     * derives night from sky darkening, which rain also raises.
     */
    public boolean isNight() {
        long t = gameTime % 24000;
        return t >= 13000 && t < 23000;
    }

    public boolean isRaining() { return raining; }
    public void setRaining(boolean raining) { this.raining = raining; }
    @Override
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    /**
     * Stores the state with no neighbour updates and no bounds check, and always returns true. The
     * game's setBlock returns false outside the build height and updates neighbours according to
     * the flags.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    public void setLight(int blockLight, int skyLight) {
        this.blockLight = blockLight;
        this.skyLight = skyLight;
    }

    public int getBrightness(LightLayer layer, BlockPos pos) { return layer == LightLayer.SKY ? skyLight : blockLight; }

    public boolean canSeeSky(BlockPos pos) {
        return blocks.entrySet().stream().noneMatch(e -> !e.getValue().isAir() && e.getKey().getX() == pos.getX() && e.getKey().getZ() == pos.getZ() && e.getKey().getY() > pos.getY());
    }

    public boolean addFreshEntity(Entity entity) {
        if (entity.isRemoved() || entities.contains(entity) || NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)).isCanceled()) return false;
        return entities.add(entity);
    }

    // stand-in
    public List<Entity> getAllEntities() { return getEntitiesOfClass(Entity.class, null, e -> true); }

    public Entity getEntity(int id) {
        for (Entity e : getAllEntities()) if (e.getId() == id) return e;
        return null;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) { return getEntitiesOfClass(type, area, e -> !e.isSpectator()); }

    // a null area (stand-in) matches everywhere
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && !e.isRemoved() && (area == null || e.getBoundingBox().intersects(area)) && predicate.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    public List<? extends Player> players() { return getEntitiesOfClass(Player.class, null, p -> true); }

    public Player getPlayerByUUID(UUID uuid) {
        for (Player p : players()) if (p.getUUID().equals(uuid)) return p;
        return null;
    }

    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        if (!NeoForge.EVENT_BUS.post(new PlayLevelSoundEvent.AtPosition(this, new Vec3(x, y, z), new Holder.Direct<>(sound), source, volume)).isCanceled()) playLocalSound(x, y, z, sound, source, volume, pitch, false);
    }

    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        playedSounds.add(new SoundRecord(sound, pitch));
    }

    public void addParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(new ParticleRecord(options));
    }

    public record SoundRecord(SoundEvent sound, float pitch) {}
    public record ParticleRecord(ParticleOptions options) {}
}

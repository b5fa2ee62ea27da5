// Stand-in for the game's Level: entities, a block map, light, weather and time; sounds and particles are recorded, not played.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.PlayLevelSoundEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

import org.jetbrains.annotations.Nullable;

public abstract class Level implements LevelReader {
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    /** Stand-in record of every sound played in this level, in order. */
    public final List<SoundRecord> playedSounds = new ArrayList<>();
    /** Stand-in record of every particle spawned in this level (addParticle, sendParticles), in order. */
    public final List<ParticleRecord> particles = new ArrayList<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private long gameTime;
    private long dayTime;
    private boolean raining;
    private int blockLight = 0;
    private int skyLight = 15;
    @Nullable
    private DamageSources damageSources;

    /** A ServerLevel is the server side; any other level is a client level. */
    protected Level() {
        this.isClientSide = !(this instanceof ServerLevel);
    }

    protected Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    @Override
    public boolean isClientSide() {
        return isClientSide;
    }

    public RandomSource getRandom() {
        return random;
    }

    @Nullable
    public MinecraftServer getServer() {
        return null;
    }

    public RegistryAccess registryAccess() {
        return RegistryAccess.BUILTIN;
    }

    public DamageSources damageSources() {
        if (damageSources == null) damageSources = new DamageSources(registryAccess());
        return damageSources;
    }

    // ---- time and weather ----

    public long getGameTime() {
        return gameTime;
    }

    /** Stand-in setter. */
    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    /** Night is day time 13000-22999 of each 24000-tick day. */
    public boolean isNight() {
        long t = Math.floorMod(dayTime, 24000L);
        return t >= 13000L && t < 23000L;
    }

    public boolean isDay() {
        return !isNight();
    }

    public boolean isRaining() {
        return raining;
    }

    /** Stand-in setter. */
    public void setRaining(boolean raining) {
        this.raining = raining;
    }

    public void setRainLevel(float strength) {
        this.raining = strength > 0.2F;
    }

    public float getRainLevel(float partialTick) {
        return raining ? 1.0F : 0.0F;
    }

    public boolean isThundering() {
        return false;
    }

    public boolean isRainingAt(BlockPos pos) {
        return raining && canSeeSky(pos);
    }

    // ---- blocks and light ----

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos.immutable(), state);
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, 3);
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    public boolean isEmptyBlock(BlockPos pos) {
        return getBlockState(pos).isAir();
    }

    /** Stand-in: the same block and sky light everywhere (defaults 0 and 15). */
    public void setLight(int blockLight, int skyLight) {
        this.blockLight = blockLight;
        this.skyLight = skyLight;
    }

    @Override
    public int getBrightness(LightLayer layer, BlockPos pos) {
        return layer == LightLayer.SKY ? skyLight : blockLight;
    }

    public int getMaxLocalRawBrightness(BlockPos pos) {
        return Math.max(blockLight, skyLight);
    }

    /** True when no block of the map is above the position. */
    @Override
    public boolean canSeeSky(BlockPos pos) {
        for (BlockPos p : blocks.keySet()) {
            if (p.getX() == pos.getX() && p.getZ() == pos.getZ() && p.getY() > pos.getY()) return false;
        }
        return true;
    }

    // ---- entities ----

    /** Posts EntityJoinLevelEvent; a cancelled event keeps the entity out. */
    public boolean addFreshEntity(Entity entity) {
        if (entity.isRemoved() || entities.contains(entity)) return false;
        if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)).isCanceled()) return false;
        entities.add(entity);
        onEntityAdded(entity);
        return true;
    }

    protected void onEntityAdded(Entity entity) {
    }

    /** Stand-in: the entities of this level that are not removed. */
    public Iterable<Entity> getAllEntities() {
        return entities.stream().filter(e -> !e.isRemoved()).toList();
    }

    @Nullable
    public Entity getEntity(int id) {
        for (Entity e : entities) {
            if (e.getId() == id && !e.isRemoved()) return e;
        }
        return null;
    }

    public List<Entity> getEntities(@Nullable Entity except, AABB area) {
        return getEntities(except, area, EntitySelector.NO_SPECTATORS);
    }

    public List<Entity> getEntities(@Nullable Entity except, AABB area, Predicate<? super Entity> predicate) {
        List<Entity> found = new ArrayList<>();
        for (Entity e : entities) {
            if (e != except && !e.isRemoved() && e.getBoundingBox().intersects(area) && predicate.test(e)) found.add(e);
        }
        return found;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
        return getEntitiesOfClass(type, area, EntitySelector.NO_SPECTATORS);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(area)) {
                T t = type.cast(e);
                if (predicate.test(t)) found.add(t);
            }
        }
        return found;
    }

    public List<? extends Player> players() {
        List<Player> list = new ArrayList<>();
        for (Entity e : entities) {
            if (e instanceof Player p && !p.isRemoved()) list.add(p);
        }
        return list;
    }

    @Nullable
    public Player getPlayerByUUID(UUID uuid) {
        for (Player p : players()) {
            if (p.getUUID().equals(uuid)) return p;
        }
        return null;
    }

    @Nullable
    public Player getNearestPlayer(double x, double y, double z, double distance, @Nullable Predicate<Entity> predicate) {
        Player nearest = null;
        double best = -1.0;
        for (Player p : players()) {
            if (predicate != null && !predicate.test(p)) continue;
            double d = p.distanceToSqr(x, y, z);
            if ((distance < 0.0 || d < distance * distance) && (best == -1.0 || d < best)) {
                best = d;
                nearest = p;
            }
        }
        return nearest;
    }

    @Nullable
    public Player getNearestPlayer(Entity entity, double distance) {
        return getNearestPlayer(entity.getX(), entity.getY(), entity.getZ(), distance, EntitySelector.NO_SPECTATORS);
    }

    @Nullable
    public Player getNearestPlayer(TargetingConditions conditions, LivingEntity target, double x, double y, double z) {
        return getNearestEntity(players(), conditions, target, x, y, z);
    }

    @Nullable
    public <T extends LivingEntity> T getNearestEntity(List<? extends T> candidates, TargetingConditions conditions, @Nullable LivingEntity target, double x, double y, double z) {
        T nearest = null;
        double best = -1.0;
        for (T e : candidates) {
            if (!conditions.test(target, e)) continue;
            double d = e.distanceToSqr(x, y, z);
            if (best == -1.0 || d < best) {
                best = d;
                nearest = e;
            }
        }
        return nearest;
    }

    @Nullable
    public <T extends LivingEntity> T getNearestEntity(Class<? extends T> type, TargetingConditions conditions, @Nullable LivingEntity target, double x, double y, double z, AABB area) {
        return getNearestEntity(getEntitiesOfClass(type, area, e -> true), conditions, target, x, y, z);
    }

    // ---- sounds and particles (recorded) ----

    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source) {
        playSound(player, pos, sound, source, 1.0F, 1.0F);
    }

    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSeededSound(player, x, y, z, BuiltInRegistries.SOUND_EVENT.wrapAsHolder(sound), source, volume, pitch, random.nextLong());
    }

    public void playSound(@Nullable Player player, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) {
        playSeededSound(player, x, y, z, sound, source, volume, pitch, random.nextLong());
    }

    /** Posts PlayLevelSoundEvent.AtEntity; unless cancelled the (possibly changed) sound is recorded. */
    public void playSound(@Nullable Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
        PlayLevelSoundEvent.AtEntity event = NeoForge.EVENT_BUS.post(new PlayLevelSoundEvent.AtEntity(entity, BuiltInRegistries.SOUND_EVENT.wrapAsHolder(sound), source, volume, pitch));
        if (event.isCanceled() || event.getSound() == null) return;
        playedSounds.add(new SoundRecord(player, entity.getX(), entity.getY(), entity.getZ(), event.getSound().value(), event.getSource(), event.getNewVolume(), event.getNewPitch(), false));
    }

    /** Posts PlayLevelSoundEvent.AtPosition; unless cancelled the (possibly changed) sound is recorded. */
    public void playSeededSound(@Nullable Player player, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch, long seed) {
        PlayLevelSoundEvent.AtPosition event = NeoForge.EVENT_BUS.post(new PlayLevelSoundEvent.AtPosition(this, sound, source, volume, pitch, new Vec3(x, y, z)));
        if (event.isCanceled() || event.getSound() == null) return;
        playedSounds.add(new SoundRecord(player, x, y, z, event.getSound().value(), event.getSource(), event.getNewVolume(), event.getNewPitch(), false));
    }

    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        playedSounds.add(new SoundRecord(null, x, y, z, sound, source, volume, pitch, true));
    }

    public void playLocalSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        playLocalSound(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch, distanceDelay);
    }

    public void playLocalSound(Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playLocalSound(entity.getX(), entity.getY(), entity.getZ(), sound, source, volume, pitch, false);
    }

    public void addParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(new ParticleRecord(options, x, y, z, xSpeed, ySpeed, zSpeed, 1, 0.0));
    }

    public void addAlwaysVisibleParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        addParticle(options, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    /** A recorded sound; local is true for playLocalSound. */
    public record SoundRecord(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean local) {
    }

    /** A recorded particle spawn; for addParticle dx/dy/dz are the speeds, count 1 and speed 0. */
    public record ParticleRecord(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz, int count, double speed) {
    }
}

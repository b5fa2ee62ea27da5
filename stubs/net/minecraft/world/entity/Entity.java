// Stand-in for the game's Entity: plain state (position, rotation, motion, flags, data attachments) and step sounds, no collisions, networking or rendering.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentHolder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public abstract class Entity extends AttachmentHolder {
    private static final AtomicInteger COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private final Level level;
    private int id = COUNTER.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private final RandomSource random = RandomSource.create();
    private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    public int tickCount;
    public float moveDist;
    private float nextStep = 1.0F;
    private RemovalReason removalReason;
    private Pose pose = Pose.STANDING;
    private boolean shiftKeyDown, sprinting, invisible, glowingTag;
    private String team;
    private CompoundTag persistentData;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public DamageSources damageSources() { return level.damageSources(); }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public RandomSource getRandom() { return random; }

    public void tick() {
        tickCount++;
        if (NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(this)).isCanceled()) return;
        baseTick();
        NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(this));
    }

    public void baseTick() {}
    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public BlockPos blockPosition() { return BlockPos.containing(getX(), getY(), getZ()); }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public void setPos(Vec3 pos) { position = pos; }
    public BlockPos getOnPos() { return BlockPos.containing(getX(), getY() - 0.2, getZ()); }

    // The game's move without collisions or gravity: standing on a block counts as on the ground.
    public void move(MoverType type, Vec3 movement) {
        setPos(position.add(movement));
        BlockPos onPos = getOnPos();
        BlockState state = level.getBlockState(onPos);
        moveDist += (float) Math.sqrt(movement.horizontalDistanceSqr()) * 0.6F;
        if (moveDist > nextStep && !state.isAir()) {
            nextStep = (int) moveDist + 1;
            playStepSound(onPos, state);
        }
    }

    protected void playStepSound(BlockPos pos, BlockState state) {
        SoundType soundType = state.getSoundType(level, pos, this);
        // Pitch is fixed at 1.0, while the game passes the sound type's own pitch.
        playSound(soundType.getStepSound(), soundType.getVolume() * 0.15F, 1.0F);
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        // There is no silence check here, while the game's entity plays nothing when it is silent.
        level.playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
    }

    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }
    public EntityDimensions getDimensions(Pose pose) { return type.getDimensions(); }
    public float getBbHeight() { return getDimensions(pose).height(); }
    public float getEyeHeight() { return getDimensions(pose).eyeHeight(); }
    public double getEyeY() { return getY() + getEyeHeight(); }
    public Vec3 getEyePosition() { return new Vec3(getX(), getEyeY(), getZ()); }
    public AABB getBoundingBox() { return getDimensions(pose).makeBoundingBox(position); }
    public double distanceTo(Entity other) { return Math.sqrt(distanceToSqr(other)); }
    public double distanceToSqr(Entity other) { return distanceToSqr(other.position); }
    public double distanceToSqr(Vec3 pos) { return position.distanceToSqr(pos); }
    public double distanceToSqr(double x, double y, double z) { return distanceToSqr(new Vec3(x, y, z)); }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    /**
     * Wraps and clamps to -90..90, so 100 and 450 both store 90, while the game's setter stores
     * the value as given.
     */
    public void setXRot(float xRot) { this.xRot = Math.clamp(xRot % 360, -90F, 90F); }
    public float getYHeadRot() { return 0; }
    public void setYHeadRot(float yHeadRot) {}

    protected final Vec3 calculateViewVector(float xRot, float yRot) {
        float p = xRot * Mth.DEG_TO_RAD, y = -yRot * Mth.DEG_TO_RAD, c = Mth.cos(p);
        return new Vec3(Mth.sin(y) * c, -Mth.sin(p), Mth.cos(y) * c);
    }

    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
    public Pose getPose() { return pose; }
    public void setPose(Pose pose) { this.pose = pose; }
    public boolean isCrouching() { return pose == Pose.CROUCHING; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public boolean isSprinting() { return sprinting; }
    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
    public boolean isInvisible() { return invisible; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    public boolean hasGlowingTag() { return glowingTag; }
    public void setGlowingTag(boolean glowingTag) { this.glowingTag = glowingTag; }
    public boolean isCurrentlyGlowing() { return glowingTag; }
    /**
     * Only removal counts here, while the game's check also honours the entity's invulnerable
     * flag.
     */
    public boolean isInvulnerableTo(DamageSource source) { return isRemoved(); }
    public boolean isSpectator() { return false; }
    public boolean isAlliedTo(Entity other) { return team != null && team.equals(other.team); }
    public void setTeam(String team) { this.team = team; }
    public String getTeamName() { return team; }
    public boolean hurt(DamageSource source, float amount) { return false; }
    public boolean isAlive() { return !isRemoved(); }
    public boolean isRemoved() { return removalReason != null; }
    public void remove(RemovalReason reason) { if (removalReason == null) removalReason = reason; }
    public void discard() { remove(RemovalReason.DISCARDED); }
    public Component getName() { return type.getDescription(); }

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    /**
     * Only two of the game's removal reasons; the unload and dimension-change reasons are absent.
     */
    public enum RemovalReason { KILLED, DISCARDED }
}

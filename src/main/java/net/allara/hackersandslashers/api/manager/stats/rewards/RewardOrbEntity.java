/*
 * Spawns a glowing orb that only its owning player can see and collect, carrying the CombatStats
 * it was dropped with. dropCombatReward creates it near a position, and the stats' weighted color
 * is copied into synced data for clients to render. Each tick applies water drag or gravity, lava
 * kicks, escape from blocks and a distance-scaled pull toward the owner, then moves with friction
 * and bounce, and discards the orb after 6000 ticks. Touching it within 1.5 blocks on the server
 * plays pickup sounds and removes it.
 */
package net.allara.hackersandslashers.api.manager.stats.rewards;

import java.util.UUID;

import net.allara.hackersandslashers.HackersAndSlashers;
import net.allara.hackersandslashers.api.combat.mechanics.targeting.CombatStats;
import net.allara.hackersandslashers.common.setup.ModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class RewardOrbEntity extends Entity {
  /**
   * Live owner reference; null after loading and refilled from ownerId during tick.
   */
  private Player owner;
  private UUID ownerId;
  private CombatStats stats;
  private Vec3 rgbColor = new Vec3(96.0, 255.0, 38.0);
  /**
   * Player the orb is currently pulled toward; only ever set to the owner, and cleared while that
   * player is a spectator or dead.
   */
  private Player followingPlayer;
  /**
   * Own tick counter for the 6000-tick lifetime; it is not saved, so a reloaded orb starts
   * counting from zero again.
   */
  private int age;

  // ----- Synced RGB -----
  private static final EntityDataAccessor<Float> DATA_R = SynchedEntityData.defineId(RewardOrbEntity.class, EntityDataSerializers.FLOAT);
  private static final EntityDataAccessor<Float> DATA_G = SynchedEntityData.defineId(RewardOrbEntity.class, EntityDataSerializers.FLOAT);
  private static final EntityDataAccessor<Float> DATA_B = SynchedEntityData.defineId(RewardOrbEntity.class, EntityDataSerializers.FLOAT);

  public RewardOrbEntity(Level level, double x, double y, double z, CombatStats stats, Player owner) {
    super(ModEntities.REWARD_ORB.get(), level);
    this.setPos(x, y, z);
    this.stats = stats;
    this.owner = owner;
    this.ownerId = owner.getUUID();
    // The synced fields are set here and again when the orb is loaded from a save.
    this.rgbColor = stats.getRGBColorWeighted();
    entityData.set(DATA_R, (float) rgbColor.x);
    entityData.set(DATA_G, (float) rgbColor.y);
    entityData.set(DATA_B, (float) rgbColor.z);
  }

  public RewardOrbEntity(EntityType<? extends RewardOrbEntity> type, Level level) {
    super(type, level);
  }

  /**
   * On the client the color comes from synced data, which reads 1.0 per channel until the server's
   * values arrive; on the server the stored field is returned.
   */
  public Vec3 getRgbColor() {
    if (this.level().isClientSide) {
      return new Vec3(
              entityData.get(DATA_R),
              entityData.get(DATA_G),
              entityData.get(DATA_B)
      );
    }
    return rgbColor;
  }

  public CombatStats getStats() {
    return stats;
  }

  @Override
  protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {
    builder.define(DATA_R, 1.0f);
    builder.define(DATA_G, 1.0f);
    builder.define(DATA_B, 1.0f);
  }

  @Override
  protected double getDefaultGravity() {
    return 0.03D;
  }

  @Override
  public boolean isAttackable() {
    return false;
  }

  @Override
  public void tick() {
    super.tick();
    this.xo = this.getX();
    this.yo = this.getY();
    this.zo = this.getZ();

    // After loading from a save only ownerId is known, and a respawned owner is a new player, so
    // the owner reference is looked up again on the server.
    if ((this.owner == null || this.owner.isRemoved()) && !this.level().isClientSide && ownerId != null) {
      // Try to find the player again on the server side
      this.owner = this.level().getPlayerByUUID(ownerId);
    }

    if (followingPlayer == null && owner != null && owner.isAlive()) {
      followingPlayer = owner; // only follow the owner
    }

    if (this.isEyeInFluid(FluidTags.WATER)) {
      // In water, gravity is skipped and speed is damped, more strongly on the vertical axis, so
      // the orb drifts.
      this.setDeltaMovement(this.getDeltaMovement().multiply(0.99, 0.95, 0.99));
    } else {
      this.applyGravity();
    }

    if (this.level().getFluidState(this.blockPosition()).is(FluidTags.LAVA)) {
      // Lava overrides velocity with a random horizontal kick of up to ±0.2 and a 0.2 upward push.
      this.setDeltaMovement((random.nextFloat() - random.nextFloat()) * 0.2, 0.2, (random.nextFloat() - random.nextFloat()) * 0.2);
    }

    if (!this.level().noCollision(this.getBoundingBox())) {
      this.moveTowardsClosestSpace(this.getX(), (this.getBoundingBox().minY + this.getBoundingBox().maxY) / 2.0, this.getZ());
    }

    // Periodic retry, on ticks 1, 21, 41 and so on, to resume following an owner that is alive
    // again.
    if (this.tickCount % 20 == 1 && followingPlayer == null && owner != null && owner.isAlive()) {
      this.followingPlayer = owner;
    }

    if (this.followingPlayer != null && (this.followingPlayer.isSpectator() || this.followingPlayer.isDeadOrDying())) {
      this.followingPlayer = null;
    }

    if (this.followingPlayer != null) {
      Vec3 offset = new Vec3(this.followingPlayer.getX() - this.getX(), this.followingPlayer.getY() + this.followingPlayer.getEyeHeight() * 0.5 - this.getY(), this.followingPlayer.getZ() - this.getZ());
      double distSq = offset.lengthSqr();
      if (distSq < 64.0) {
        // Pull falls linearly from 1 at the player to 0 at 8 blocks and is then squared; at 4
        // blocks pull is 0.5, so the added speed is 0.5*0.5*0.1 = 0.025 per tick.
        double pull = 1.0 - Math.sqrt(distSq) / 8.0;
        this.setDeltaMovement(this.getDeltaMovement().add(offset.normalize().scale(pull * pull * 0.1)));
      }
    }

    this.move(MoverType.SELF, this.getDeltaMovement());
    float friction = 0.98F;
    if (this.onGround()) {
      // 0.98 x blockFriction
      BlockPos groundPos = this.getBlockPosBelowThatAffectsMyMovement();
      friction = this.level().getBlockState(groundPos).getFriction(this.level(), groundPos, this) * 0.98F;
    }
    // Vertical speed always decays by 0.98; horizontal speed decays by 0.98 in the air or by the
    // block's friction times 0.98 on the ground.
    this.setDeltaMovement(this.getDeltaMovement().multiply(friction, 0.98, friction));
    if (this.onGround()) {
      // Landing flips the vertical speed and keeps 90% of it, making the orb bounce.
      this.setDeltaMovement(this.getDeltaMovement().multiply(1.0, -0.9, 1.0));
    }

    this.age++;
    if (this.age >= 6000) {
      this.discard();
    }
  }

  @Override
  public void playerTouch(@NotNull Player player) {
    // Collection happens only on the server and only for the exact Player object held as owner.
    if (!this.level().isClientSide && player == this.owner) {
      double distanceSq = this.distanceToSqr(player);
      // Compared squared to avoid a square root: the player must be within 1.5 blocks, a squared
      // distance of at most 2.25.
      if (distanceSq > 1.5 * 1.5) {
        return; // Not close enough
      }
      this.level().playSound(
              null,
              this.getX(), this.getY(), this.getZ(),
              SoundEvents.EXPERIENCE_ORB_PICKUP,
              SoundSource.PLAYERS,
              0.1F,
              0.8F + random.nextFloat() * 0.4F
      );
      this.level().playSound(
              null,
              this.getX(), this.getY(), this.getZ(),
              SoundEvents.AMETHYST_BLOCK_STEP,
              SoundSource.PLAYERS,
              0.1F,
              0.8F + random.nextFloat() * 0.4F
      );
      this.discard();
    }
  }

  @Override
  protected void readAdditionalSaveData(CompoundTag tag) {
    // Score is read back as the float it is written as.
    float score = tag.getFloat("Score");
    // Stats are rebuilt as a fresh CombatStats holding only the saved score, recorded as damage;
    // no other data from the original stats is restored.
    this.stats = new CombatStats();
    this.stats.recordDamage(score);
    if (tag.hasUUID("Owner")) {
      this.ownerId = tag.getUUID("Owner");
    }
    double r = tag.getDouble("R");
    double g = tag.getDouble("G");
    double b = tag.getDouble("B");
    this.rgbColor = new Vec3(r, g, b);
    entityData.set(DATA_R, (float) r);
    entityData.set(DATA_G, (float) g);
    entityData.set(DATA_B, (float) b);
  }

  @Override
  protected void addAdditionalSaveData(CompoundTag tag) {
    tag.putFloat("Score", stats.getScore());
    if (this.ownerId != null) {
      tag.putUUID("Owner", this.ownerId);
    }
    tag.putDouble("R", rgbColor.x);
    tag.putDouble("G", rgbColor.y);
    tag.putDouble("B", rgbColor.z);
  }

  @Override
  public boolean isPickable() {
    return true;
  }

  @Override
  public boolean isInvisibleTo(@NotNull Player player) {
    // Hidden from every player except the owner; with no ownerId it is visible to all.
    return ownerId != null && !player.getUUID().equals(ownerId);
  }

  public static void dropCombatReward(Level level, Vec3 position, Player player, CombatStats stats) {
    // Nothing drops without a player, stats, or a positive score.
    if (player == null || stats == null || stats.getScore() <= 0) return;

    // The spawn point is jittered by up to half a block on each horizontal axis and raised half a
    // block.
    RewardOrbEntity orb = new RewardOrbEntity(
            level,
            position.x + (level.random.nextDouble() - 0.5),
            position.y + 0.5,
            position.z + (level.random.nextDouble() - 0.5),
            stats,
            player
    );

    level.addFreshEntity(orb);

    HackersAndSlashers.LOGGER.info("Dropped a reward orb for {}: {} exp",
            player.getName().getString(),
            stats.getScore()
    );
  }

  @Override
  public @NotNull SoundSource getSoundSource() {
    return SoundSource.AMBIENT;
  }
}

// Stand-in for the game's AbstractArrow: flies on the server (drag, gravity), hurts the first living entity on its path with arrow damage, sticks in blocks.
package net.minecraft.world.entity.projectile;

import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractArrow extends Projectile {
    private double baseDamage = 2.0;
    protected boolean inGround;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        this(type, level);
        setPos(x, y, z);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        this(type, owner.getX(), owner.getEyeY() - 0.1, owner.getZ(), level, pickupItemStack, firedFromWeapon);
        setOwner(owner);
    }

    public void setBaseDamage(double baseDamage) {
        this.baseDamage = baseDamage;
    }

    public double getBaseDamage() {
        return baseDamage;
    }

    @Override
    public void baseTick() {
        super.baseTick();
        if (level().isClientSide || inGround) return;
        Vec3 from = position();
        Vec3 motion = getDeltaMovement();
        Vec3 to = from.add(motion);
        BlockHitResult blockHit = level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (blockHit.getType() != HitResult.Type.MISS) to = blockHit.getLocation();

        Entity hit = null;
        Vec3 hitPoint = null;
        double best = Double.MAX_VALUE;
        for (Entity e : level().getEntities(this, getBoundingBox().expandTowards(motion).inflate(1.0),
                e -> e instanceof LivingEntity && e.isAlive() && !e.isSpectator() && e != getOwner())) {
            AABB box = e.getBoundingBox().inflate(0.3);
            Vec3 point = box.clip(from, to).orElse(null);
            if (point != null && from.distanceToSqr(point) < best) {
                best = from.distanceToSqr(point);
                hit = e;
                hitPoint = point;
            }
        }
        if (hit != null) {
            setPos(hitPoint);
            Entity owner = getOwner();
            DamageSource source = damageSources().arrow(this, owner != null ? owner : this);
            float damage = (float) Mth.ceil(Mth.clamp(motion.length() * baseDamage, 0.0, Integer.MAX_VALUE));
            if (hit.hurt(source, damage)) discard();
            else setDeltaMovement(motion.scale(-0.1));
            return;
        }
        if (blockHit.getType() != HitResult.Type.MISS) {
            setPos(blockHit.getLocation());
            setDeltaMovement(Vec3.ZERO);
            inGround = true;
            return;
        }
        setPos(to);
        setDeltaMovement(motion.scale(0.99).subtract(0.0, 0.05, 0.0));
        if (tickCount > 1200) discard();
    }
}

// Stand-in for the game's LivingEntity: health, the hurt/death path with its NeoForge events, effects, attributes, equipment and item use.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.damagesource.DamageContainer;
import net.neoforged.neoforge.event.entity.living.*;

/**
 * Simplifies the game's LivingEntity: the server's AI and horizontal movement run inside baseTick,
 * and damage passes through one hurt method that skips several of the game's stages.
 */
public abstract class LivingEntity extends Entity {
    private static final AttributeModifier SPRINTING = new AttributeModifier(ResourceLocation.withDefaultNamespace("sprinting"), 0.3, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class), lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private final Brain<?> brain = new Brain<>();
    private float health;
    public int hurtTime, hurtDuration, swingTime;
    private int deathTime;
    public float yBodyRot, yHeadRot;
    public boolean swinging;
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;
    private InteractionHand usedHand;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        type.getDefaultAttributes().forEach((holder, base) -> {
            AttributeInstance instance = new AttributeInstance(holder);
            instance.setBaseValue(base);
            attributes.put(holder.value(), instance);
        });
        health = getMaxHealth();
    }

    public Brain<?> getBrain() { return brain; }

    @Override
    public void baseTick() {
        if (hurtTime > 0) hurtTime--;
        if (isDeadOrDying()) tickDeath();
        activeEffects.values().removeIf(e -> !e.tick(this, () -> {}) && !level().isClientSide);
        if (swinging && ++swingTime >= 6) swinging = false;
        if (!swinging) swingTime = 0;
        if (isUsingItem() && (getItemInHand(usedHand) != useItem || --useItemRemaining <= 0)) stopUsingItem();
        detectEquipmentUpdates();
        if (lastHurtByMob != null && (!lastHurtByMob.isAlive() || tickCount - lastHurtByMobTimestamp > 100)) lastHurtByMob = null;
        if (!level().isClientSide && isAlive()) {
            serverAiStep();
            Vec3 m = getDeltaMovement();
            // Moves straight by setPos with no block collision and clears vertical motion, unlike
            // the game, which collides with blocks and applies gravity.
            if (m.horizontalDistanceSqr() > 1E-7) setPos(getX() + m.x, getY(), getZ() + m.z);
            setDeltaMovement(m.x * 0.546, 0, m.z * 0.546);
        }
    }

    protected void serverAiStep() {}

    protected void tickDeath() {
        if (++deathTime >= 20 && !level().isClientSide) remove(RemovalReason.KILLED);
    }

    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Mth.clamp(health, 0, getMaxHealth()); }
    public final float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public boolean isDeadOrDying() { return health <= 0; }
    @Override
    public boolean isAlive() { return !isRemoved() && health > 0; }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Unlike the game, hits are not spaced by an invulnerability window, and resistance,
        // absorption, enchantment protection and the attacker's knockback are not applied here.
        if (isInvulnerableTo(source) || level().isClientSide || isDeadOrDying()) return false;
        DamageContainer container = new DamageContainer(source, amount);
        if (NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, container)).isCanceled()) return false;
        amount = container.getNewDamage();
        boolean blocked = amount > 0 && isDamageSourceBlocked(source);
        if (blocked) NeoForge.EVENT_BUS.post(new LivingShieldBlockEvent(this, container, true));
        else if (amount > 0 && !source.is(DamageTypeTags.BYPASSES_ARMOR)) {
            detectEquipmentUpdates();
            float armor = getArmorValue(), toughness = (float) getAttributeValueOrZero(Attributes.ARMOR_TOUGHNESS);
            float effective = Math.min(20, Math.max(armor / 5, armor - 4 * amount / (toughness + 8)));
            container.setReduction(DamageContainer.Reduction.ARMOR, amount * effective / 25);
            amount = container.getNewDamage();
        }
        if (!blocked && amount > 0) setHealth(health - amount);
        hurtTime = hurtDuration = 10;
        if (source.getEntity() instanceof LivingEntity attacker) setLastHurtByMob(attacker);
        if (isDeadOrDying()) die(source);
        return !blocked;
    }

    public boolean isDamageSourceBlocked(DamageSource source) {
        Vec3 from = source.getSourcePosition();
        return isBlocking() && from != null && calculateViewVector(0, getYHeadRot()).dot(new Vec3(from.x - getX(), 0, from.z - getZ()).normalize()) > 0;
    }

    public void die(DamageSource source) {
        // Only sets the dying pose unless the event is cancelled; the game also drops loot and
        // credits the killer.
        if (!NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) setPose(Pose.DYING);
    }

    public void knockback(double strength, double x, double z) {
        strength *= 1 - getAttributeValueOrZero(Attributes.KNOCKBACK_RESISTANCE);
        if (strength <= 0) return;
        Vec3 m = getDeltaMovement(), push = new Vec3(x, 0, z).normalize().scale(strength);
        setDeltaMovement(m.x / 2 - push.x, Math.min(0.4, m.y / 2 + strength), m.z / 2 - push.z);
    }

    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }

    public void setLastHurtByMob(LivingEntity entity) {
        lastHurtByMob = entity;
        lastHurtByMobTimestamp = tickCount;
    }

    public boolean hasLineOfSight(Entity entity) {
        Vec3 from = getEyePosition(), to = entity.getEyePosition();
        return entity.level() == level() && to.distanceTo(from) <= 128
                && level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).getType() == HitResult.Type.MISS;
    }

    @Override
    public float getYHeadRot() { return yHeadRot; }
    @Override
    public void setYHeadRot(float yHeadRot) { this.yHeadRot = yHeadRot; }
    public void setYBodyRot(float yBodyRot) { this.yBodyRot = yBodyRot; }
    /**
     * Always false here, while the game reports true whenever a sleeping position is set.
     */
    public boolean isSleeping() { return false; }

    @Override
    public void setSprinting(boolean sprinting) {
        super.setSprinting(sprinting);
        AttributeInstance speed = getAttribute(Attributes.MOVEMENT_SPEED);
        speed.removeModifier(SPRINTING.id());
        if (sprinting) speed.addTransientModifier(SPRINTING);
    }

    @Override
    public boolean isCurrentlyGlowing() { return super.isCurrentlyGlowing() || hasEffect(MobEffects.GLOWING); }
    public boolean addEffect(MobEffectInstance effect) { return addEffect(effect, null); }

    public boolean addEffect(MobEffectInstance effect, Entity source) {
        MobEffectInstance old = activeEffects.get(effect.getEffect().value());
        NeoForge.EVENT_BUS.post(new MobEffectEvent.Added(this, old, effect, source));
        if (old != null) return old.update(effect);
        forceAddEffect(effect, source);
        return true;
    }

    public void forceAddEffect(MobEffectInstance effect, Entity source) { activeEffects.put(effect.getEffect().value(), effect); }
    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect.value()); }
    public boolean removeEffect(Holder<MobEffect> effect) { return activeEffects.remove(effect.value()) != null; }
    public void removeAllEffects() { activeEffects.clear(); }
    public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }
    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.get(attribute.value()); }
    public double getAttributeValue(Holder<Attribute> attribute) { return getAttribute(attribute).getValue(); }
    public double getAttributeBaseValue(Holder<Attribute> attribute) { return getAttribute(attribute).getBaseValue(); }

    private double getAttributeValueOrZero(Holder<Attribute> attribute) {
        AttributeInstance instance = getAttribute(attribute);
        return instance == null ? 0 : instance.getValue();
    }

    public int getArmorValue() { return Mth.floor(getAttributeValueOrZero(Attributes.ARMOR)); }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
        detectEquipmentUpdates();
    }

    public void detectEquipmentUpdates() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack now = getItemBySlot(slot), before = lastEquipment.getOrDefault(slot, ItemStack.EMPTY);
            if (now == before) continue;
            before.getAttributeModifiers().forEach(slot, (a, m) -> { if (getAttribute(a) != null) getAttribute(a).removeModifier(m.id()); });
            now.getAttributeModifiers().forEach(slot, (a, m) -> { if (getAttribute(a) != null) getAttribute(a).addOrUpdateTransientModifier(m); });
            lastEquipment.put(slot, now);
        }
    }

    public Iterable<ItemStack> getArmorSlots() {
        return List.of(getItemBySlot(EquipmentSlot.FEET), getItemBySlot(EquipmentSlot.LEGS), getItemBySlot(EquipmentSlot.CHEST), getItemBySlot(EquipmentSlot.HEAD));
    }

    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getWeaponItem() { return getMainHandItem(); }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(slot(hand)); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(slot(hand), stack); }
    private static EquipmentSlot slot(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (isUsingItem() || stack.getUseDuration(this) <= 0) return;
        useItem = stack;
        useItemRemaining = stack.getUseDuration(this);
        usedHand = hand;
    }

    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public ItemStack getUseItem() { return useItem; }

    public void releaseUsingItem() {
        if (isUsingItem()) NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Stop(this, useItem, useItemRemaining));
        stopUsingItem();
    }

    public void stopUsingItem() { useItem = ItemStack.EMPTY; }
    /**
     * Blocks from the first tick of use, unlike the game, which waits several ticks after a shield
     * is raised.
     */
    public boolean isBlocking() { return isUsingItem() && useItem.getItem() instanceof ShieldItem; }

    public void swing(InteractionHand hand) {
        swinging = true;
        swingTime = -1;
    }
}

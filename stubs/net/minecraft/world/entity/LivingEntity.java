// Stand-in for the game's LivingEntity: health, the hurt/death path with its NeoForge events, effects, attributes, equipment and item use.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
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
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.damagesource.DamageContainer;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingShieldBlockEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

import org.jetbrains.annotations.Nullable;

public abstract class LivingEntity extends Entity {
    private static final AttributeModifier SPEED_MODIFIER_SPRINTING =
            new AttributeModifier(ResourceLocation.withDefaultNamespace("sprinting"), 0.3, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);

    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final EnumMap<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final EnumMap<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    protected Brain<?> brain;
    private float health;
    protected boolean dead;
    public int hurtTime;
    public int hurtDuration;
    public int deathTime;
    public float yBodyRot;
    public float yBodyRotO;
    public float yHeadRot;
    public float yHeadRotO;
    public boolean swinging;
    public int swingTime;
    public InteractionHand swingingArm = InteractionHand.MAIN_HAND;
    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining;
    private int useItemDuration;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    @Nullable
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    @Nullable
    private LivingEntity lastHurtMob;
    private int lastHurtMobTimestamp;
    @Nullable
    private DamageSource lastDamageSource;
    @Nullable
    private BlockPos sleepingPos;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(type.getDefaultAttributes());
        AttributeInstance maxHealth = attributes.getInstance(Attributes.MAX_HEALTH);
        this.health = maxHealth == null ? 20.0F : (float) maxHealth.getValue();
        this.brain = makeBrain();
    }

    protected Brain<?> makeBrain() {
        return new Brain<>(List.of());
    }

    public Brain<?> getBrain() {
        return brain;
    }

    // ---- ticking ----

    @Override
    public void baseTick() {
        super.baseTick();
        yBodyRotO = yBodyRot;
        yHeadRotO = yHeadRot;
        if (hurtTime > 0) hurtTime--;
        if (isDeadOrDying()) tickDeath();
        tickEffects();
        updateSwingTime();
        if (isUsingItem()) updatingUsingItem();
        detectEquipmentUpdates();
        if (lastHurtByMob != null && (!lastHurtByMob.isAlive() || tickCount - lastHurtByMobTimestamp > 100)) lastHurtByMob = null;
        if (!level().isClientSide && isAlive()) aiStep();
    }

    /** Server side only: AI (Mob) then the stand-in's flat-ground motion. */
    public void aiStep() {
        serverAiStep();
        travel();
    }

    protected void serverAiStep() {
    }

    /** Stand-in motion: moves by the horizontal delta movement on flat ground, with ground friction. */
    protected void travel() {
        Vec3 motion = getDeltaMovement();
        if (motion.horizontalDistanceSqr() > 1.0E-7) setPos(getX() + motion.x, getY(), getZ() + motion.z);
        setDeltaMovement(motion.x * 0.546, 0.0, motion.z * 0.546);
    }

    protected void tickDeath() {
        deathTime++;
        if (deathTime >= 20 && !level().isClientSide && !isRemoved()) remove(RemovalReason.KILLED);
    }

    protected void tickEffects() {
        Iterator<MobEffectInstance> it = activeEffects.values().iterator();
        while (it.hasNext()) {
            MobEffectInstance instance = it.next();
            if (!instance.tick(this, () -> {}) && !level().isClientSide) it.remove();
        }
    }

    // ---- health, damage and death ----

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Mth.clamp(health, 0.0F, getMaxHealth());
    }

    public final float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public void heal(float amount) {
        if (getHealth() > 0.0F) setHealth(getHealth() + amount);
    }

    public boolean isDeadOrDying() {
        return health <= 0.0F;
    }

    @Override
    public boolean isAlive() {
        return !isRemoved() && health > 0.0F;
    }

    /**
     * Posts LivingIncomingDamageEvent (cancel: no damage), then LivingShieldBlockEvent when a shield blocks it, takes the
     * armor reduction (through the container's ARMOR modifiers) off, sets health and hurtTime, and dies at 0 health.
     */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (isInvulnerableTo(source) || level().isClientSide || isDeadOrDying()) return false;
        DamageContainer container = new DamageContainer(source, amount);
        if (NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, container)).isCanceled()) return false;
        if (isSleeping()) stopSleeping();
        amount = Math.max(0.0F, container.getNewDamage());
        boolean fullyBlocked = false;
        if (amount > 0.0F && isDamageSourceBlocked(source)) {
            LivingShieldBlockEvent block = NeoForge.EVENT_BUS.post(new LivingShieldBlockEvent(this, container, true));
            if (block.getBlocked()) {
                container.setBlockedDamage(block);
                amount = Math.max(0.0F, container.getNewDamage());
                fullyBlocked = amount <= 0.0F;
            }
        }
        detectEquipmentUpdates();
        actuallyHurt(container, amount);
        hurtDuration = 10;
        hurtTime = hurtDuration;
        Entity attacker = source.getEntity();
        if (attacker instanceof LivingEntity living) setLastHurtByMob(living);
        lastDamageSource = source;
        if (isDeadOrDying()) die(source);
        return !fullyBlocked;
    }

    protected void actuallyHurt(DamageContainer container, float amount) {
        if (amount > 0.0F && !container.getSource().is(DamageTypeTags.BYPASSES_ARMOR)) {
            float armor = getArmorValue();
            float toughness = (float) getAttributeValueOrZero(Attributes.ARMOR_TOUGHNESS);
            float effectiveArmor = Math.min(20.0F, Math.max(armor / 5.0F, armor - 4.0F * amount / (toughness + 8.0F)));
            float afterArmor = amount * (1.0F - effectiveArmor / 25.0F);
            container.setNewDamage(amount);
            container.setReduction(DamageContainer.Reduction.ARMOR, amount - afterArmor);
            amount = Math.max(0.0F, container.getNewDamage());
        }
        if (amount > 0.0F) setHealth(getHealth() - amount);
    }

    public boolean isDamageSourceBlocked(DamageSource source) {
        if (!isBlocking()) return false;
        Vec3 sourcePos = source.getSourcePosition();
        if (sourcePos == null) return false;
        Vec3 look = calculateViewVector(0.0F, getYHeadRot());
        Vec3 toSource = new Vec3(sourcePos.x - getX(), 0.0, sourcePos.z - getZ()).normalize();
        return look.dot(toSource) > 0.0;
    }

    /** Posts LivingDeathEvent; unless cancelled the entity is dead (removed 20 ticks later, players excepted). */
    public void die(DamageSource source) {
        if (NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) return;
        if (isRemoved() || dead) return;
        dead = true;
        setPose(Pose.DYING);
    }

    @Nullable
    public DamageSource getLastDamageSource() {
        return lastDamageSource;
    }

    public void knockback(double strength, double x, double z) {
        strength *= 1.0 - getAttributeValueOrZero(Attributes.KNOCKBACK_RESISTANCE);
        if (strength <= 0.0) return;
        hasImpulse = true;
        while (x * x + z * z < 1.0E-5F) {
            x = (Math.random() - Math.random()) * 0.01;
            z = (Math.random() - Math.random()) * 0.01;
        }
        Vec3 motion = getDeltaMovement();
        Vec3 push = new Vec3(x, 0.0, z).normalize().scale(strength);
        setDeltaMovement(motion.x / 2.0 - push.x, onGround() ? Math.min(0.4, motion.y / 2.0 + strength) : motion.y, motion.z / 2.0 - push.z);
    }

    @Nullable
    public LivingEntity getLastHurtByMob() {
        return lastHurtByMob;
    }

    public int getLastHurtByMobTimestamp() {
        return lastHurtByMobTimestamp;
    }

    public void setLastHurtByMob(@Nullable LivingEntity entity) {
        this.lastHurtByMob = entity;
        this.lastHurtByMobTimestamp = tickCount;
    }

    @Nullable
    public LivingEntity getLastHurtMob() {
        return lastHurtMob;
    }

    public int getLastHurtMobTimestamp() {
        return lastHurtMobTimestamp;
    }

    public void setLastHurtMob(Entity entity) {
        this.lastHurtMob = entity instanceof LivingEntity living ? living : null;
        this.lastHurtMobTimestamp = tickCount;
    }

    // ---- sight ----

    public boolean hasLineOfSight(Entity entity) {
        if (entity.level() != level()) return false;
        Vec3 from = new Vec3(getX(), getEyeY(), getZ());
        Vec3 to = new Vec3(entity.getX(), entity.getEyeY(), entity.getZ());
        if (to.distanceTo(from) > 128.0) return false;
        return level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).getType() == HitResult.Type.MISS;
    }

    @Override
    public float getYHeadRot() {
        return yHeadRot;
    }

    @Override
    public void setYHeadRot(float yHeadRot) {
        this.yHeadRot = yHeadRot;
    }

    @Override
    public void setYBodyRot(float yBodyRot) {
        this.yBodyRot = yBodyRot;
    }

    public boolean isSleeping() {
        return sleepingPos != null;
    }

    public Optional<BlockPos> getSleepingPos() {
        return Optional.ofNullable(sleepingPos);
    }

    public void startSleeping(BlockPos pos) {
        this.sleepingPos = pos;
        setPose(Pose.SLEEPING);
    }

    public void stopSleeping() {
        this.sleepingPos = null;
        setPose(Pose.STANDING);
    }

    @Override
    public void setSprinting(boolean sprinting) {
        super.setSprinting(sprinting);
        AttributeInstance speed = getAttribute(Attributes.MOVEMENT_SPEED);
        if (speed != null) {
            speed.removeModifier(SPEED_MODIFIER_SPRINTING.id());
            if (sprinting) speed.addTransientModifier(SPEED_MODIFIER_SPRINTING);
        }
    }

    @Override
    public boolean isCurrentlyGlowing() {
        return super.isCurrentlyGlowing() || hasEffect(MobEffects.GLOWING);
    }

    // ---- effects ----

    public boolean addEffect(MobEffectInstance effect) {
        return addEffect(effect, null);
    }

    /** Posts MobEffectEvent.Added before the effect is stored (or merged into the one already there). */
    public boolean addEffect(MobEffectInstance effect, @Nullable Entity source) {
        MobEffect key = effect.getEffect().value();
        MobEffectInstance old = activeEffects.get(key);
        NeoForge.EVENT_BUS.post(new MobEffectEvent.Added(this, old, effect, source));
        if (old == null) {
            activeEffects.put(key, effect);
            effect.onEffectStarted(this);
            return true;
        }
        return old.update(effect);
    }

    /** Stores the effect without posting an event. */
    public void forceAddEffect(MobEffectInstance effect, @Nullable Entity source) {
        activeEffects.put(effect.getEffect().value(), effect);
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect.value());
    }

    @Nullable
    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return activeEffects.get(effect.value());
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        return activeEffects.remove(effect.value()) != null;
    }

    public boolean removeAllEffects() {
        boolean any = !activeEffects.isEmpty();
        activeEffects.clear();
        return any;
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return activeEffects.values();
    }

    // ---- attributes ----

    public AttributeMap getAttributes() {
        return attributes;
    }

    @Nullable
    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.getInstance(attribute);
    }

    /** Throws IllegalArgumentException when the entity lacks the attribute, like the game. */
    public double getAttributeValue(Holder<Attribute> attribute) {
        return attributes.getValue(attribute);
    }

    public double getAttributeBaseValue(Holder<Attribute> attribute) {
        return attributes.getBaseValue(attribute);
    }

    private double getAttributeValueOrZero(Holder<Attribute> attribute) {
        AttributeInstance instance = attributes.getInstance(attribute);
        return instance == null ? 0.0 : instance.getValue();
    }

    public int getArmorValue() {
        return Mth.floor(getAttributeValueOrZero(Attributes.ARMOR));
    }

    // ---- equipment ----

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
        detectEquipmentUpdates();
    }

    /** Swaps the attribute modifiers of changed equipment (item modifiers apply while the item is in its slot). */
    public void detectEquipmentUpdates() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack now = getItemBySlot(slot);
            ItemStack before = lastEquipment.getOrDefault(slot, ItemStack.EMPTY);
            if (now == before) continue;
            if (!before.isEmpty()) {
                before.getAttributeModifiers().forEach(slot, (attribute, modifier) -> {
                    AttributeInstance instance = attributes.getInstance(attribute);
                    if (instance != null) instance.removeModifier(modifier.id());
                });
            }
            if (!now.isEmpty()) {
                now.getAttributeModifiers().forEach(slot, (attribute, modifier) -> {
                    AttributeInstance instance = attributes.getInstance(attribute);
                    if (instance != null) instance.addOrUpdateTransientModifier(modifier);
                });
            }
            lastEquipment.put(slot, now);
        }
    }

    public Iterable<ItemStack> getArmorSlots() {
        List<ItemStack> list = new ArrayList<>();
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD}) {
            list.add(getItemBySlot(slot));
        }
        return list;
    }

    public Iterable<ItemStack> getHandSlots() {
        return List.of(getMainHandItem(), getOffhandItem());
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getOffhandItem() {
        return getItemBySlot(EquipmentSlot.OFFHAND);
    }

    public ItemStack getWeaponItem() {
        return getMainHandItem();
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public boolean isHolding(Item item) {
        return isHolding(stack -> stack.is(item));
    }

    public boolean isHolding(Predicate<ItemStack> predicate) {
        return predicate.test(getMainHandItem()) || predicate.test(getOffhandItem());
    }

    // ---- item use ----

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || isUsingItem()) return;
        int duration = stack.getUseDuration(this);
        if (duration <= 0) return;
        useItem = stack;
        useItemRemaining = duration;
        useItemDuration = duration;
        usedHand = hand;
    }

    protected void updatingUsingItem() {
        if (getItemInHand(usedHand) != useItem) stopUsingItem();
        else if (--useItemRemaining <= 0) stopUsingItem();
    }

    public boolean isUsingItem() {
        return !useItem.isEmpty();
    }

    public ItemStack getUseItem() {
        return useItem;
    }

    public InteractionHand getUsedItemHand() {
        return usedHand;
    }

    public int getUseItemRemainingTicks() {
        return useItemRemaining;
    }

    public int getTicksUsingItem() {
        return isUsingItem() ? useItemDuration - useItemRemaining : 0;
    }

    /** Posts LivingEntityUseItemEvent.Stop while the item is still in use, then stops using it. */
    public void releaseUsingItem() {
        if (!useItem.isEmpty()) NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Stop(this, useItem, useItemRemaining));
        stopUsingItem();
    }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        useItemRemaining = 0;
        useItemDuration = 0;
    }

    /** Blocking = using a shield (the stand-in has no 5-tick raise delay). */
    public boolean isBlocking() {
        return isUsingItem() && useItem.getItem() instanceof ShieldItem;
    }

    // ---- arm swing ----

    public void swing(InteractionHand hand) {
        swing(hand, false);
    }

    public void swing(InteractionHand hand, boolean updateSelf) {
        if (!swinging || swingTime >= getCurrentSwingDuration() / 2 || swingTime < 0) {
            swingTime = -1;
            swinging = true;
            swingingArm = hand;
        }
    }

    protected int getCurrentSwingDuration() {
        return 6;
    }

    protected void updateSwingTime() {
        if (swinging) {
            swingTime++;
            if (swingTime >= getCurrentSwingDuration()) {
                swingTime = 0;
                swinging = false;
            }
        } else {
            swingTime = 0;
        }
    }
}

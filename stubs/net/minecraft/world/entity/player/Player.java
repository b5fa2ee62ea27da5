// Stand-in for the game's Player: inventory, cooldowns, game mode, permission level, recorded chat, attack and tick events.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpyglassItem;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
    private static final EntityDimensions CROUCHING_DIMENSIONS = EntityDimensions.scalable(0.6F, 1.5F).withEyeHeight(1.27F);
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private GameType gameMode = GameType.SURVIVAL;
    private int permissionLevel;
    /** Stand-in record of the messages sent to this player (sendSystemMessage, displayClientMessage). */
    public final List<Component> systemMessages = new ArrayList<>();

    /** Stand-in constructor (no GameProfile): the UUID is the game's offline-player UUID of the name. */
    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    /** Posts PlayerTickEvent.Pre, ticks as a living entity and the cooldowns, posts PlayerTickEvent.Post. */
    @Override
    public void baseTick() {
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
        super.baseTick();
        cooldowns.tick();
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }

    /** Players stay in the level while dead, until respawned. */
    @Override
    protected void tickDeath() {
        deathTime++;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    @Override
    public Component getName() {
        return Component.literal(name);
    }

    public String getScoreboardName() {
        return name;
    }

    public boolean isLocalPlayer() {
        return false;
    }

    // ---- game mode and permissions ----

    /** Stand-in on Player (the game has it on ServerPlayer). */
    public boolean setGameMode(GameType gameMode) {
        if (this.gameMode == gameMode) return false;
        this.gameMode = gameMode;
        return true;
    }

    public boolean isCreative() {
        return gameMode == GameType.CREATIVE;
    }

    @Override
    public boolean isSpectator() {
        return gameMode == GameType.SPECTATOR;
    }

    public int getPermissionLevel() {
        return permissionLevel;
    }

    /** Stand-in setter (the game reads the server's op list). */
    public void setPermissionLevel(int permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    public boolean hasPermissions(int level) {
        return permissionLevel >= level;
    }

    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        return super.isInvulnerableTo(source) || isCreative() || isSpectator();
    }

    @Override
    public void sendSystemMessage(Component message) {
        systemMessages.add(message);
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        systemMessages.add(message);
    }

    // ---- pose, rotation, equipment ----

    @Override
    public EntityDimensions getDimensions(Pose pose) {
        return pose == Pose.CROUCHING ? CROUCHING_DIMENSIONS : super.getDimensions(pose);
    }

    /** Stand-in: the crouching pose follows the shift key at once (the game updates it on the next tick). */
    @Override
    public void setShiftKeyDown(boolean shiftKeyDown) {
        super.setShiftKeyDown(shiftKeyDown);
        if (!isSleeping() && !isDeadOrDying()) setPose(shiftKeyDown ? Pose.CROUCHING : Pose.STANDING);
    }

    /** Stand-in: a player's head and body follow its view yaw. */
    @Override
    public void setYRot(float yRot) {
        super.setYRot(yRot);
        yHeadRot = getYRot();
        yBodyRot = getYRot();
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            case FEET, LEGS, CHEST, HEAD -> inventory.armor.get(slot.getIndex());
            default -> ItemStack.EMPTY;
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            case FEET, LEGS, CHEST, HEAD -> inventory.armor.set(slot.getIndex(), stack);
            default -> {
            }
        }
        detectEquipmentUpdates();
    }

    @Override
    public Iterable<ItemStack> getArmorSlots() {
        return inventory.armor;
    }

    public boolean isScoping() {
        return isUsingItem() && getUseItem().getItem() instanceof SpyglassItem;
    }

    @Override
    public SoundSource getSoundSource() {
        return SoundSource.PLAYERS;
    }

    // ---- attack ----

    /** Posts AttackEntityEvent; unless cancelled hurts the target with playerAttack for ATTACK_DAMAGE (full strength, no crits). */
    public void attack(Entity target) {
        if (NeoForge.EVENT_BUS.post(new AttackEntityEvent(this, target)).isCanceled()) return;
        if (!target.isAttackable()) return;
        detectEquipmentUpdates();
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        if (target.hurt(damageSources().playerAttack(this), damage)) setLastHurtMob(target);
    }
}

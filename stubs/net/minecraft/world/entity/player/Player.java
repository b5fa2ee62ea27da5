// Stand-in for the game's Player: game mode, permission level, recorded chat, cooldowns, attack and tick events.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.SpyglassItem;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Player events fire around each base tick, attacks deal flat attack damage, and game mode and
 * permission level are plain fields.
 */
public abstract class Player extends LivingEntity {
    private final String name;
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private GameType gameMode = GameType.SURVIVAL;
    private int permissionLevel;
    // stand-in record of the messages sent to this player
    public final List<Component> systemMessages = new ArrayList<>();

    // stand-in constructor (no GameProfile): the offline-player UUID of the name
    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        setUUID(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }

    @Override
    public void baseTick() {
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
        super.baseTick();
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }

    @Override
    protected void tickDeath() {}
    public ItemCooldowns getCooldowns() { return cooldowns; }
    @Override
    public Component getName() { return Component.literal(name); }
    public String getScoreboardName() { return name; }
    // stand-in: on ServerPlayer in the game
    public void setGameMode(GameType gameMode) { this.gameMode = gameMode; }
    public boolean isCreative() { return gameMode == GameType.CREATIVE; }
    @Override
    public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }
    // stand-in setter
    public void setPermissionLevel(int permissionLevel) { this.permissionLevel = permissionLevel; }
    public boolean hasPermissions(int level) { return permissionLevel >= level; }
    /**
     * Creative and spectator players ignore every damage source here; in the game, sources that
     * bypass invulnerability still hurt creative players.
     */
    @Override
    public boolean isInvulnerableTo(DamageSource source) { return super.isInvulnerableTo(source) || isCreative() || isSpectator(); }
    public void sendSystemMessage(Component message) { systemMessages.add(message); }

    @Override
    public EntityDimensions getDimensions(Pose pose) {
        return pose == Pose.CROUCHING ? new EntityDimensions(0.6F, 1.5F, 1.27F) : super.getDimensions(pose);
    }

    @Override
    public void setShiftKeyDown(boolean shiftKeyDown) {
        super.setShiftKeyDown(shiftKeyDown);
        // The pose changes at once; the game updates a player's pose later, during its tick.
        if (!isDeadOrDying()) setPose(shiftKeyDown ? Pose.CROUCHING : Pose.STANDING);
    }

    @Override
    public void setYRot(float yRot) {
        super.setYRot(yRot);
        // Head and body yaw follow every yaw change, which the game's setYRot does not do.
        yHeadRot = yBodyRot = yRot;
    }

    public boolean isScoping() { return isUsingItem() && getUseItem().getItem() instanceof SpyglassItem; }
    @Override
    public SoundSource getSoundSource() { return SoundSource.PLAYERS; }
    @Override
    public void playSound(SoundEvent sound, float volume, float pitch) { level().playSound(this, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch); }

    public void attack(Entity target) {
        if (NeoForge.EVENT_BUS.post(new AttackEntityEvent(this, target)).isCanceled()) return;
        detectEquipmentUpdates();
        // One flat hit at the attack-damage attribute, with no cooldown scaling, crits, sweep or
        // knockback, unlike the game's attack.
        target.hurt(damageSources().playerAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
    }
}

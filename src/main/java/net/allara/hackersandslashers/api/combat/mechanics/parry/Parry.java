/*
 * Handles the parry window, whose end is stored as an absolute game-time tick in the player's
 * persistent data. triggerDefensive and cancel set that value on the side they run on and, from
 * the client, forward the tick count to the server. onParriedHit takes an incoming-damage event on
 * the server: when the player is parrying and the living attacker is in front, it posts a
 * cancelable PlayerParryEvent, scales the damage by the event's reduction, staggers the damaging
 * entity and closes the window. Per-weapon datapack overrides, looked up by item id, take
 * precedence over the attack-speed cooldown and the default stagger length.
 */
package net.allara.hackersandslashers.api.combat.mechanics.parry;

import net.allara.hackersandslashers.api.events.PlayerParryEvent;
import net.allara.hackersandslashers.common.network.packets.C2S_PacketServerParryExecute;
import net.allara.hackersandslashers.common.setup.ModMobEffects;
import net.allara.hackersandslashers.common.setup.ModParticles;
import net.allara.hackersandslashers.datapacks.WeaponStatOverride;
import net.allara.hackersandslashers.datapacks.WeaponStatOverrideLoader;
import net.allara.hackersandslashers.utils.helper.ItemHelper;
import net.allara.hackersandslashers.utils.helper.PlayerHelper;
import net.allara.hackersandslashers.utils.helper.StealthHelper;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * The parry window: opened by the parry key on the client and mirrored on the server through
 * C2S_PacketServerParryExecute; a hit from the front while it is open is mitigated and staggers
 * the attacker.
 */
public class Parry {
    /**
     * Holds the game tick at which the window ends, not the ticks left.
     */
    public static final String PARRY_WINDOW_END_KEY = "parry_window_end";
    /**
     * With 80, a 10-damage hit that is parried deals 2.
     */
    public static final float PARRY_DAMAGE_REDUCTION_PERCENT = 80.0F;
    /**
     * 40 ticks is two seconds at the game's 20 ticks per second.
     */
    public static final int DEFAULT_STAGGER_TICKS = 40;
    private static final double PARRY_FIELD_OF_VIEW = 180.0;

    public static int getCooldown(Player player, ItemStack weapon) {
        // An override's cooldown wins even when it is 0.
        WeaponStatOverride override = getOverride(weapon);
        if (override != null && override.parryCooldown != null) {
            return override.parryCooldown;
        }
        float attackSpeed = ItemHelper.getAttackSpeed(weapon, player);
        // Guards the division below against a zero or negative attack speed.
        if (attackSpeed <= 0) return 0;
        // Slower weapons wait longer: a sword at 1.6 attacks per second gets (int) 12.5 * 2 = 24.
        return (int) (20 / attackSpeed) * 2;
    }

    public static boolean canParry(Player player) {
        // A staggered player cannot parry, and neither can one whose window is already open.
        return ItemHelper.isMeleeWeapon(player.getMainHandItem())
                && !PlayerHelper.isParrying(player)
                && !player.hasEffect(ModMobEffects.STAGGER);
    }

    public static void triggerDefensive(int ticks, Player player) {
        setParryWindow(player, ticks);
        if (player.level().isClientSide()) {
            // The server keeps its own window, so without this packet it would never treat the
            // player as parrying.
            PacketDistributor.sendToServer(new C2S_PacketServerParryExecute(ticks));
        }
    }

    public static void cancel(Player player) {
        setParryWindow(player, 0);
        if (player.level().isClientSide()) {
            PacketDistributor.sendToServer(new C2S_PacketServerParryExecute(0));
        }
    }

    /**
     * Opens the window on the side this runs on until game time + ticks; 0 closes it.
     */
    public static void setParryWindow(Player player, int ticks) {
        if (ticks <= 0) {
            player.getPersistentData().remove(PARRY_WINDOW_END_KEY);
        } else {
            // For example, at game time 1000 with 10 ticks the window ends at 1010; each side
            // reads its own level clock.
            player.getPersistentData().putLong(PARRY_WINDOW_END_KEY, player.level().getGameTime() + ticks);
        }
    }

    public static void onParriedHit(LivingIncomingDamageEvent event) {
        // Only server-side players are handled, so the reduction and stagger are decided once, by
        // the server.
        if (!(event.getEntity() instanceof Player player) || player.level().isClientSide()) return;
        if (!PlayerHelper.isParrying(player)) return;
        // Damage with no living causing entity passes at full strength and leaves the window open.
        if (!(event.getSource().getEntity() instanceof LivingEntity attacker)) return;
        if (!StealthHelper.isOnFov(player, attacker, PARRY_FIELD_OF_VIEW)) return;

        PlayerParryEvent parryEvent = new PlayerParryEvent(player, event.getAmount(), attacker, PARRY_DAMAGE_REDUCTION_PERCENT);
        NeoForge.EVENT_BUS.post(parryEvent);
        // A canceled parry leaves the damage unchanged and the window open for a later hit.
        if (parryEvent.isCanceled()) return;

        // A listener's value is clamped to 0–100: 150 becomes 100 (no damage), -20 becomes 0 (full
        // damage).
        float reduction = Math.clamp(parryEvent.getDamageReductionPercent(), 0.0F, 100.0F) / 100.0F;
        event.setAmount(event.getAmount() * (1.0F - reduction));

        // A listener may have swapped the damaging entity; the one left in the event is staggered.
        if (parryEvent.getDamagingEntity() instanceof LivingEntity staggered) {
            WeaponStatOverride override = getOverride(player.getMainHandItem());
            // With no override, or one whose stagger is null, the stagger lasts
            // DEFAULT_STAGGER_TICKS.
            int staggerTicks = override != null && override.stagger != null ? override.stagger : DEFAULT_STAGGER_TICKS;
            // The parrying player is the effect's source, so the staggered mob counts it as threat.
            staggered.addEffect(new MobEffectInstance(ModMobEffects.STAGGER, staggerTicks), player);
            if (player.level() instanceof ServerLevel serverLevel) {
                // One particle with zero spread and speed, placed at the top of the staggered
                // entity's box.
                serverLevel.sendParticles(ModParticles.STAGGER_INDICATOR.get(),
                        staggered.getX(), staggered.getY() + staggered.getBbHeight(), staggered.getZ(), 1, 0, 0, 0, 0);
            }
        }

        // Closing the window here makes one parry counter at most one hit.
        setParryWindow(player, 0);
    }

    private static WeaponStatOverride getOverride(ItemStack weapon) {
        // Looks up the entry by the item's registry id; the result is null when no datapack entry
        // exists, which callers check.
        return WeaponStatOverrideLoader.INSTANCE.getOverride(BuiltInRegistries.ITEM.getKey(weapon.getItem()));
    }
}

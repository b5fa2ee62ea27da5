package net.allara.hackersandslashers.impl.combat.mechanics.bash;

import net.allara.hackersandslashers.HackersAndSlashers;
import net.allara.hackersandslashers.api.events.PlayerBashEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ShieldItem;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Shield bash: the client lowers the shield and tells the server, which knocks back the living
 * entity in front of the player.
 */
public class BashManager {
    public static final int BASH_COOLDOWN_TICKS = 40;
    public static final double BASH_REACH = 3.0;
    public static final double DEFAULT_KNOCKBACK_POWER = 1.0;
    // In front means within a 90-degree cone around the player's facing, 45 degrees to each side.
    private static final double MIN_FRONT_COSINE = Math.cos(Math.toRadians(45.0));

    public static boolean canBash(Player player) {
        // Blocking alone is not enough; the item in use must be a shield.
        return player.isBlocking() && player.getUseItem().getItem() instanceof ShieldItem;
    }

    public static int getCooldown(Player player) {
        // Every player gets the same 40 ticks, two seconds at 20 ticks per second.
        return BASH_COOLDOWN_TICKS;
    }

    /**
     * Lowers the shield and keeps it down for the given ticks.
     */
    public static void triggerBashing(int ticks, Player player) {
        // Does nothing unless the player is using a shield.
        if (!(player.getUseItem().getItem() instanceof ShieldItem shield)) return;
        // Lowering comes first; the item cooldown then keeps the shield from being raised again
        // for the given ticks.
        player.stopUsingItem();
        player.getCooldowns().addCooldown(shield, ticks);
    }

    public static void executeServerBash(ServerPlayer player) {
        // Checked on the server, so bashing stays off here whatever the client does.
        if (!HackersAndSlashers.serverConfig.enable_bash_system) return;

        LivingEntity target = findTargetInFront(player);
        if (target == null) return;

        // Listeners may cancel the bash or change its power; the value read after posting is the
        // one applied.
        PlayerBashEvent event = new PlayerBashEvent(player, target, DEFAULT_KNOCKBACK_POWER);
        NeoForge.EVENT_BUS.post(event);
        if (event.isCanceled()) return;

        // The game's knockback convention: x = sin(yaw), z = -cos(yaw) pushes along the facing.
        double yaw = Math.toRadians(player.getYRot());
        target.knockback(event.getKnockbackPower(), Math.sin(yaw), -Math.cos(yaw));
    }

    private static LivingEntity findTargetInFront(Player player) {
        double yaw = Math.toRadians(player.getYRot());
        // Yaw 0 faces +z: (-sin 0, cos 0) = (0, 1).
        double forwardX = -Math.sin(yaw);
        double forwardZ = Math.cos(yaw);

        LivingEntity nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        // The search box is a cube; the distance check below cuts it down to BASH_REACH from the
        // player's position.
        for (LivingEntity entity : player.level().getEntitiesOfClass(LivingEntity.class, player.getBoundingBox().inflate(BASH_REACH))) {
            if (entity == player || !entity.isAlive()) continue;

            double distance = player.distanceTo(entity);
            // On a tie in distance, the entity found first is kept.
            if (distance > BASH_REACH || distance >= nearestDistance) continue;

            double dx = entity.getX() - player.getX();
            double dz = entity.getZ() - player.getZ();
            double horizontal = Math.sqrt(dx * dx + dz * dz);
            // An entity standing right on the player has no direction and counts as in front.
            if (horizontal > 0 && (dx * forwardX + dz * forwardZ) / horizontal < MIN_FRONT_COSINE) continue;

            nearest = entity;
            nearestDistance = distance;
        }
        return nearest;
    }
}

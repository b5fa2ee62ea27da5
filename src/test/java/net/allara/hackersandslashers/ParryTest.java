/*
 * Checks the parry key end to end. A click opens a parry on both the server player and the client
 * player, a parried mob hit is reduced and staggers the mob, attacking ends the parry, a cancelled
 * parry event leaves the damage whole, and a cooldown blocks a quick second parry. Each test
 * starts from a sword-holding player with a zombie two blocks away, and listen() records parry
 * events for that player while running a per-test action.
 */
package net.allara.hackersandslashers;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.allara.hackersandslashers.api.events.PlayerParryEvent;
import net.allara.hackersandslashers.common.setup.ModKeybinds;
import net.allara.hackersandslashers.common.setup.ModMobEffects;
import net.allara.hackersandslashers.utils.helper.PlayerHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.loading.StandInHost;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ParryTest extends StandInTest {
    private final KeyMapping attack = Minecraft.getInstance().options.keyAttack;
    private ServerPlayer player;
    private Zombie zombie;

    @BeforeEach
    void scene() {
        attack.setDown(false);
        while (attack.consumeClick()) ;
        player = StandInHost.addPlayer("Parrier", 0, 64, 0);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_SWORD));
        zombie = StandInHost.spawn(EntityType.ZOMBIE, 0, 64, 2);
        StandInHost.tick(30); // the client cooldown fills (24 ticks for a sword)
    }

    /**
     * True only when both sides agree, so a parry that reached one side alone fails the check.
     */
    private boolean parrying() {
        return PlayerHelper.isParrying(player) && PlayerHelper.isParrying(Minecraft.getInstance().player);
    }

    /**
     * Clicks the parry key and gives it one tick to be handled before both sides are read.
     */
    private boolean parry() {
        ModKeybinds.PARRY.click();
        StandInHost.tick(1);
        return parrying();
    }

    /**
     * The listener stays on the global bus after the test; the player check keeps events for other
     * tests' players out of the list.
     */
    private List<PlayerParryEvent> listen(Consumer<PlayerParryEvent> then) {
        List<PlayerParryEvent> seen = new ArrayList<>();
        NeoForge.EVENT_BUS.addListener(PlayerParryEvent.class, e -> {
            if (e.getEntity() == player) { seen.add(e); then.accept(e); }
        });
        return seen;
    }

    @Test
    void parryKeyOpensWindowAndParriedHitIsReducedAndStaggers() {
        List<PlayerParryEvent> seen = listen(e -> {});
        assertTrue(parry());
        player.hurt(player.level().damageSources().mobAttack(zombie), 10);
        assertEquals(1, seen.size());
        assertSame(zombie, seen.get(0).getDamagingEntity());
        // From 20 health, a 10-point hit with 80% absorbed costs 2.
        assertEquals(18, player.getHealth(), 1e-4); // 80% of 10 parried
        assertTrue(zombie.hasEffect(ModMobEffects.STAGGER));
        // The hit uses up the parry.
        assertFalse(PlayerHelper.isParrying(player));
    }

    @Test
    void attackingCancelsParryOnBothSides() {
        assertTrue(parry());
        // A single click ends the parry here, and a held key ends it below; the 30 ticks between
        // let the cooldown refill before parrying again.
        attack.click();
        StandInHost.tick(1);
        assertFalse(PlayerHelper.isParrying(player));
        assertFalse(PlayerHelper.isParrying(Minecraft.getInstance().player));
        StandInHost.tick(30);
        assertTrue(parry());
        attack.setDown(true);
        StandInHost.tick(1);
        attack.setDown(false);
        assertFalse(PlayerHelper.isParrying(player));
        assertFalse(PlayerHelper.isParrying(Minecraft.getInstance().player));
    }

    @Test
    void cancelledParryEventLeavesDamageWhole() {
        listen(e -> e.setCanceled(true));
        assertTrue(parry());
        player.hurt(player.level().damageSources().mobAttack(zombie), 10);
        // The full 10 points land, 20 − 10 = 10, and the zombie is not staggered.
        assertEquals(10, player.getHealth(), 1e-4);
        assertFalse(zombie.hasEffect(ModMobEffects.STAGGER));
    }

    @Test
    void cooldownBlocksSecondParry() {
        assertTrue(parry());
        StandInHost.tick(8); // the 7-tick window has closed
        assertFalse(parry());
        // 24 more ticks, 32 in all since the first parry, and a parry works again.
        StandInHost.tick(24);
        assertTrue(parry());
    }
}

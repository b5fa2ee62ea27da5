/*
 * Drives a shield bash through client input. The attack key is clicked while the server player and
 * client player both hold a raised shield, then one tick runs. A listener collects the
 * PlayerBashEvents posted for this player. The tests check that a bash fires, knocks the zombie
 * along +z, gives it threat toward the player and uses up the click, that the cooldown holds back
 * a second bash, and that a click without a raised shield is left for the normal attack.
 */
package net.allara.hackersandslashers;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.allara.hackersandslashers.api.events.PlayerBashEvent;
import net.allara.hackersandslashers.impl.combat.mechanics.targeting.CombatStats;
import net.allara.hackersandslashers.utils.helper.TargetSelectorHelper;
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

class BashTest extends StandInTest {
    private final KeyMapping attack = Minecraft.getInstance().options.keyAttack;
    private final List<PlayerBashEvent> bashes = new ArrayList<>();
    private ServerPlayer player;
    private Zombie zombie;

    @BeforeEach
    void scene() {
        // Clears any leftover press and queued clicks, so each test starts with no pending attack
        // input.
        attack.setDown(false);
        while (attack.consumeClick()) ;
        player = StandInHost.addPlayer("Basher", 0, 64, 0);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_SWORD));
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.SHIELD));
        // Two blocks along +z, inside BASH_REACH of 3 and straight ahead along the direction
        // findTargetInFront derives from yaw 0.
        zombie = StandInHost.spawn(EntityType.ZOMBIE, 0, 64, 2);
        StandInHost.tick(41); // the client's 40-tick bash cooldown fills
        // Only this player's events are kept, since the event bus is shared.
        NeoForge.EVENT_BUS.addListener(PlayerBashEvent.class, e -> { if (e.getEntity() == player) bashes.add(e); });
    }

    private void raiseShieldAndClick() {
        zombie.setPos(0, 64, 2); // in reach, also after a knockback
        // The shield is raised on both sides, because the bash is decided on the client and
        // carried out on the server.
        player.startUsingItem(InteractionHand.OFF_HAND);
        Minecraft.getInstance().player.startUsingItem(InteractionHand.OFF_HAND);
        attack.click();
        StandInHost.tick(1);
    }

    @Test
    void attackWhileBlockingBashesKnocksBackAndTaunts() {
        raiseShieldAndClick();
        assertEquals(1, bashes.size());
        assertSame(zombie, bashes.get(0).getTarget());
        // With yaw 0, executeServerBash passes direction (0, -1), and vanilla knockback pushes
        // opposite to the given direction, so the zombie's z velocity turns positive.
        assertTrue(zombie.getDeltaMovement().z > 0);
        CombatStats stats = TargetSelectorHelper.getTarget(player, zombie);
        assertNotNull(stats);
        // The bash also records threat from this player on the zombie.
        assertTrue(stats.getThreatLevel() > 0);
        StandInHost.tick(1);
        // One more tick lets that velocity move the zombie past z 2.
        assertTrue(zombie.getZ() > 2);
        // The bash uses up the click, so no attack is left pending.
        assertFalse(attack.consumeClick());
    }

    @Test
    void cooldownHoldsSecondBash() {
        raiseShieldAndClick();
        // The second bash comes right after the first and falls inside the 40-tick cooldown, so no
        // event is posted.
        raiseShieldAndClick();
        assertEquals(1, bashes.size());
        StandInHost.tick(40);
        // After 40 more ticks the cooldown has run out, and a second event arrives.
        raiseShieldAndClick();
        assertEquals(2, bashes.size());
    }

    @Test
    void clickWithoutRaisedShieldIsLeftToTheAttack() {
        // No shield is raised, so the click is not treated as a bash.
        attack.click();
        StandInHost.tick(1);
        assertTrue(bashes.isEmpty());
        assertTrue(attack.consumeClick());
    }
}

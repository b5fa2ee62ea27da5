package example;

import net.allara.hackersandslashers.api.events.PlayerAttackCriticalEvent;
import net.allara.hackersandslashers.impl.combat.mechanics.targeting.CombatStats;
import net.allara.hackersandslashers.utils.helper.EntityHelper;
import net.allara.hackersandslashers.utils.helper.TargetSelectorHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInHost;
import net.neoforged.neoforge.common.NeoForge;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

/**
 * Starts the mod on the stand-in game and plays one short scene: a player with an iron sword
 * strikes an unaware zombie from behind, then a second player hits it. The players walk to their
 * places, so the zombie hears their steps. Prints what the mod computed.
 * Optional argument: a data folder (data/<namespace>/<folder>/<path>.json) for the reload listeners.
 */
public class Example {
    public static void main(String[] args) throws IOException {
        // The temporary folder serves as the game folder, so every run starts with fresh config
        // files.
        Path gameDir = Files.createTempDirectory("hackersandslashers-example");
        // The data is copied in before the host starts, so the reload listeners find it on their
        // first load.
        if (args.length > 0) copyTree(Path.of(args[0]), gameDir.resolve("data"));
        StandInHost.start(gameDir);
        System.out.println("Game folder: " + gameDir + " (config files under config/)");

        // A stone floor, so the players' steps sound; the zombie hears the steps through the mod.
        for (int x = -4; x <= 8; x++) for (int z = -4; z <= 6; z++)
            StandInHost.server().overworld().setBlock(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState(), 3);
        ServerPlayer alice = StandInHost.addPlayer("Alice", 0, 64, -4);
        ServerPlayer bob = StandInHost.addPlayer("Bob", 8, 64, 2);
        alice.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
        // Runs one second of game time, 20 ticks, before the scene begins.
        StandInHost.tick(20);
        // Each critical hit the mod lands is announced by its event.
        NeoForge.EVENT_BUS.addListener(PlayerAttackCriticalEvent.class, e -> System.out.printf("  critical hit: %s, x%.1f%n",
                e.getCriticalLogic().getClass().getSimpleName(), e.getMultiplier()));

        // A sturdy zombie (40 health) stands looking south (+z).
        Zombie zombie = StandInHost.spawn(EntityType.ZOMBIE, 0, 64, 2);
        // Max health goes up first because setHealth clamps to the current maximum. Setting 40 on
        // a stock zombie would leave it at 20.
        zombie.getAttribute(Attributes.MAX_HEALTH).setBaseValue(40.0);
        zombie.setHealth(40.0F);
        faceSouth(zombie);

        // Bob paces beside the zombie and Alice behind it; each step it hears raises their sight level.
        for (int i = 0; i < 5; i++) {
            walkTo(bob, zombie.getX() + 1.2, zombie.getZ() - 0.6);
            walkTo(bob, zombie.getX() + 1.2, zombie.getZ() + 0.6);
        }
        // Bob ends three blocks east of the zombie, out of the path Alice paces behind it.
        walkTo(bob, zombie.getX() + 3, zombie.getZ());
        for (int i = 0; i < 5; i++) {
            walkTo(alice, zombie.getX() - 0.6, zombie.getZ() - 0.8);
            walkTo(alice, zombie.getX() + 0.6, zombie.getZ() - 0.8);
        }
        printSightLevels(alice, bob, zombie);
        // Alice steps up behind the zombie, which turns to look south, its back to her.
        walkTo(alice, zombie.getX(), zombie.getZ() - 1.5);
        faceSouth(zombie);
        faceSouth(alice);
        StandInHost.tick(1);
        // The tick may let the zombie's goals turn it again, so it is faced south once more right
        // before the blow.
        faceSouth(zombie);

        // Health is read before the attack so the loss can be printed.
        float before = zombie.getHealth();
        alice.attack(zombie);
        System.out.printf("Alice strikes the unaware zombie from behind with an iron sword: %.1f -> %.1f health (%.1f lost)%n",
                before, zombie.getHealth(), before - zombie.getHealth());
        printThreats(alice, bob, zombie);

        StandInHost.tick(5);
        bob.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.STONE_SWORD));
        bob.setYRot(90); // looking west (-x), at the zombie's side
        bob.setYHeadRot(90);
        float beforeBob = zombie.getHealth();
        bob.attack(zombie);
        System.out.printf("Bob then hits it with a stone sword: %.1f -> %.1f health (%.1f lost)%n",
                beforeBob, zombie.getHealth(), beforeBob - zombie.getHealth());
        printThreats(alice, bob, zombie);

        StandInHost.tick(3); // the mod's target selection runs on the zombie's ticks
        LivingEntity target = zombie.getTarget();
        System.out.println("After 3 more ticks the zombie's target is " + (target == null ? "nobody" : target.getName().getString()));
        printThreats(alice, bob, zombie);
        printSightLevels(alice, bob, zombie);
    }

    // Walks the player straight to (x, z), about a quarter block each server tick, as the game moves a walking player.
    private static void walkTo(ServerPlayer player, double x, double z) {
        // ticks = ceil(distance / 0.25), so 1.2 blocks gives 5 ticks. Each tick covers 1/ticks of
        // what is left, so the steps are equal and the last one lands exactly on (x, z). No
        // distance means no tick.
        for (int ticks = (int) Math.ceil(Math.hypot(x - player.getX(), z - player.getZ()) / 0.25); ticks > 0; ticks--) {
            // Moving through move(), not setPos, keeps collisions and the step sounds the zombie
            // is meant to hear. y stays 0, so the player keeps to the floor.
            player.move(MoverType.PLAYER, new Vec3(x - player.getX(), 0, z - player.getZ()).scale(1.0 / ticks));
            StandInHost.tick(1);
        }
    }

    private static void printSightLevels(ServerPlayer alice, ServerPlayer bob, Zombie zombie) {
        System.out.printf("  sight levels on the zombie: Alice %.1f, Bob %.1f%n", EntityHelper.getSightLevel(alice, zombie), EntityHelper.getSightLevel(bob, zombie));
    }

    private static void printThreats(ServerPlayer alice, ServerPlayer bob, Zombie zombie) {
        System.out.println("  threat on the zombie: Alice " + threat(alice, zombie) + ", Bob " + threat(bob, zombie));
    }

    private static String threat(ServerPlayer player, Zombie zombie) {
        CombatStats stats = TargetSelectorHelper.getTarget(player, zombie);
        // null means the player is not among the zombie's tracked targets.
        return stats == null ? "- (not a target)" : String.format("%.2f", stats.getThreatLevel());
    }

    private static void faceSouth(LivingEntity entity) {
        entity.setYRot(0);
        entity.setYHeadRot(0);
        entity.setYBodyRot(0);
    }

    private static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // Resolved from a string, because a path from another file system cannot be
                // resolved against the temp folder directly.
                Path dest = to.resolve(from.relativize(file).toString());
                // Files.walk lists a folder before its contents, so each folder exists before its
                // files are copied in. The root itself maps onto data/.
                if (Files.isDirectory(file)) Files.createDirectories(dest);
                else Files.copy(file, dest);
            }
        }
    }
}

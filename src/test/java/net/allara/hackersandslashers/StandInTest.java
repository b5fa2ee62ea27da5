package net.allara.hackersandslashers;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.allara.hackersandslashers.client.HackersAndSlashersClient;
import net.allara.hackersandslashers.config.ClientConfig;
import net.allara.hackersandslashers.config.ServerConfig;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInHost;

import org.junit.jupiter.api.BeforeEach;

/**
 * Loads the mod once per test JVM on the stand-in game, as the loader would, and gives each test
 * a fresh world and default config.
 */
public abstract class StandInTest {
    /**
     * Assigned before the static block below, which needs the folder when it starts the host.
     */
    protected static final Path GAME_DIR = createGameDir();

    static {
        // Runs once per JVM through class initialisation, loading these two mods with this one.
        StandInHost.start(GAME_DIR, "irons_spellbooks", "geckolib");
    }

    @BeforeEach
    void freshWorld() {
        StandInHost.newWorld();
        // Tests change these shared static configs, so each test starts again from defaults.
        HackersAndSlashers.serverConfig = new ServerConfig();
        HackersAndSlashersClient.config = new ClientConfig();
    }

    /** Writes a data-pack JSON file under the game folder's data/ tree. */
    protected static void writeData(String namespace, String folder, String path, String json) {
        try {
            // Lands at data/<namespace>/<folder>/<path>.json.
            Path file = GAME_DIR.resolve("data").resolve(namespace).resolve(folder).resolve(path + ".json");
            Files.createDirectories(file.getParent());
            Files.writeString(file, json);
        } catch (IOException e) {
            // Unchecked, so callers need not declare IOException.
            throw new UncheckedIOException(e);
        }
    }

    /** Lays a stone floor under height y, from (x1, z1) to (x2, z2). */
    protected static void floor(int x1, int z1, int x2, int z2, int y) {
        // Blocks go at y - 1, so their top face is at height y; flag 3 updates neighbours and
        // sends the change to clients.
        for (int x = x1; x <= x2; x++) for (int z = z1; z <= z2; z++) StandInHost.server().overworld().setBlock(new BlockPos(x, y - 1, z), Blocks.STONE.defaultBlockState(), 3);
    }

    /** Walks the player straight to (x, z), about a quarter block each server tick. */
    protected static void walkTo(ServerPlayer player, double x, double z) {
        // Takes ceil(distance / 0.25) ticks, for example 4 ticks for one block; height is left as
        // it is.
        for (int ticks = (int) Math.ceil(Math.hypot(x - player.getX(), z - player.getZ()) / 0.25); ticks > 0; ticks--) {
            // Each step covers the remaining distance divided by the ticks left, so the last step
            // lands exactly on the target.
            player.move(MoverType.PLAYER, new Vec3(x - player.getX(), 0, z - player.getZ()).scale(1.0 / ticks));
            StandInHost.tick(1);
        }
    }

    /** The player paces to and fro beside the mob, which hears the steps, then walks back. */
    protected static void paceBeside(ServerPlayer player, Entity mob) {
        double x = player.getX(), z = player.getZ();
        // Twelve legs one block to the mob's +x side, alternating 0.6 either side of its z.
        for (int i = 0; i < 12; i++) walkTo(player, mob.getX() + 1.0, mob.getZ() + (i % 2 == 0 ? -0.6 : 0.6));
        walkTo(player, x, z);
    }

    private static Path createGameDir() {
        try {
            return Files.createTempDirectory("hackersandslashers-test");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

package net.allara.hackersandslashers;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.allara.hackersandslashers.client.HackersAndSlashersClient;
import net.allara.hackersandslashers.config.ClientConfig;
import net.allara.hackersandslashers.config.ServerConfig;
import net.neoforged.fml.loading.StandInHost;

import org.junit.jupiter.api.BeforeEach;

/**
 * Loads the mod once per test JVM on the stand-in game, as the loader would, and gives each test
 * a fresh world and default config.
 */
public abstract class StandInTest {
    protected static final Path GAME_DIR = createGameDir();

    static {
        StandInHost.start(GAME_DIR, "irons_spellbooks", "geckolib");
    }

    @BeforeEach
    void freshWorld() {
        StandInHost.newWorld();
        HackersAndSlashers.serverConfig = new ServerConfig();
        HackersAndSlashersClient.config = new ClientConfig();
    }

    /** Writes a data-pack JSON file under the game folder's data/ tree. */
    protected static void writeData(String namespace, String folder, String path, String json) {
        try {
            Path file = GAME_DIR.resolve("data").resolve(namespace).resolve(folder).resolve(path + ".json");
            Files.createDirectories(file.getParent());
            Files.writeString(file, json);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Path createGameDir() {
        try {
            return Files.createTempDirectory("hackersandslashers-test");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

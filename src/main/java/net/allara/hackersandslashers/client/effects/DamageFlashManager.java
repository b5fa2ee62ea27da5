package net.allara.hackersandslashers.client.effects;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.Entity;

/**
 * Per-entity flash colors keyed by UUID; a concurrent map so puts and removals from different
 * threads do not corrupt it.
 */
public class DamageFlashManager {

    private static final ConcurrentHashMap<UUID, FlashInfo> ACTIVE_FLASHES = new ConcurrentHashMap<>();

    /**
     * Sets a colored flash effect on a specific entity.
     * This will overwrite any existing flash on that entity.
     * @param entity The entity to apply the flash to.
     * @param color The color of the flash.
     */
    public static void setFlash(Entity entity, int color) {
        // Creates a FlashInfo instance using the constructor from the Record.
        ACTIVE_FLASHES.put(entity.getUUID(), new FlashInfo(color));
    }

    /**
     * Retrieves the flash information for an entity.
     * @param entity The entity to check.
     * @return The FlashInfo if a flash is active, otherwise null.
     */
    public static FlashInfo getFlashInfo(Entity entity) {
        // Returns null when no flash is set, which callers treat as "draw nothing".
        return ACTIVE_FLASHES.get(entity.getUUID());
    }

    /**
     * Clears the flash effect from an entity.
     * @param entity The entity to clear.
     */
    public static void clearFlash(Entity entity) {
        // Removing an absent entry is a no-op, so this can be called every frame.
        ACTIVE_FLASHES.remove(entity.getUUID());
    }
}

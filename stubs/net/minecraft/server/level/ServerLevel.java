// Stand-in for the game's ServerLevel: the server side of the world; ticks its entities and records sent particles.
package net.minecraft.server.level;

import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    // stand-in constructor
    public ServerLevel(MinecraftServer server) { super(false); }

    public void tick(BooleanSupplier hasTimeLeft) {
        for (Entity e : List.copyOf(entities)) if (!e.isRemoved()) e.tick();
        entities.removeIf(Entity::isRemoved);
        setGameTime(getGameTime() + 1);
    }

    public void addNewPlayer(ServerPlayer player) { addFreshEntity(player); }
    @Override
    public List<ServerPlayer> players() { return getEntitiesOfClass(ServerPlayer.class, null, p -> true); }

    /**
     * This only records the particle type and returns count, while the game's level sends packets
     * and returns how many players they reached.
     */
    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) {
        particles.add(new ParticleRecord(type));
        return count;
    }
}

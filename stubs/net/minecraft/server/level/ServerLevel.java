// Stand-in for the game's ServerLevel: the server side of the world; ticks its entities and records sent particles.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    /** Stand-in constructor: an empty level at game time 0. */
    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    /** Every entity ticks (Entity.tick posts EntityTickEvent), removed ones are dropped, then game and day time +1. */
    public void tick(BooleanSupplier hasTimeLeft) {
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved()) entity.tick();
        }
        for (Entity entity : entities) {
            if (entity.isRemoved() && entity instanceof ServerPlayer player) server.getPlayerList().getPlayers().remove(player);
        }
        entities.removeIf(Entity::isRemoved);
        setGameTime(getGameTime() + 1);
        setDayTime(getDayTime() + 1);
    }

    /** ServerPlayers added here also join the server's player list. */
    @Override
    protected void onEntityAdded(Entity entity) {
        if (entity instanceof ServerPlayer player && !server.getPlayerList().getPlayers().contains(player)) {
            server.getPlayerList().getPlayers().add(player);
        }
    }

    public void addNewPlayer(ServerPlayer player) {
        addFreshEntity(player);
    }

    @Override
    public List<ServerPlayer> players() {
        List<ServerPlayer> list = new ArrayList<>();
        for (Entity e : entities) {
            if (e instanceof ServerPlayer p && !p.isRemoved()) list.add(p);
        }
        return list;
    }

    @Nullable
    public Entity getEntity(UUID uuid) {
        for (Entity e : entities) {
            if (e.getUUID().equals(uuid) && !e.isRemoved()) return e;
        }
        return null;
    }

    /** Recorded in particles; returns the count. */
    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) {
        particles.add(new ParticleRecord(type, x, y, z, xOffset, yOffset, zOffset, count, speed));
        return count;
    }

    public <T extends ParticleOptions> boolean sendParticles(ServerPlayer player, T type, boolean longDistance, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) {
        particles.add(new ParticleRecord(type, x, y, z, xOffset, yOffset, zOffset, count, speed));
        return true;
    }
}

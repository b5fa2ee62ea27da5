// Stand-in for the game's MinecraftServer: one overworld level and the player list, ticked by the host.
package net.minecraft.server;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    private final PlayerList playerList;
    private ServerLevel overworld;
    private int tickCount;

    /** Stand-in constructor: a server with a fresh overworld. */
    public MinecraftServer() {
        this.playerList = new PlayerList(this);
        this.overworld = new ServerLevel(this);
    }

    public ServerLevel overworld() {
        return overworld;
    }

    public Iterable<ServerLevel> getAllLevels() {
        return List.of(overworld);
    }

    /** Stand-in: replaces the overworld (its players are dropped from the player list). */
    public void setLevel(ServerLevel level) {
        this.overworld = level;
        playerList.getPlayers().clear();
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public int getTickCount() {
        return tickCount;
    }

    public RegistryAccess registryAccess() {
        return RegistryAccess.BUILTIN;
    }

    public void tickServer() {
        tickServer(() -> true);
    }

    /** ServerTickEvent.Pre, the level tick (entities, then game time +1), ServerTickEvent.Post, then tick count +1. */
    public void tickServer(BooleanSupplier hasTimeLeft) {
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(hasTimeLeft, this));
        overworld.tick(hasTimeLeft);
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(hasTimeLeft, this));
        tickCount++;
    }
}

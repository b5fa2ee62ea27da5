// Stand-in for the game's MinecraftServer: one overworld level and the player list, ticked by the host.
package net.minecraft.server;

import java.util.function.BooleanSupplier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList(this);
    private ServerLevel overworld = new ServerLevel(this);
    private int tickCount;
    public ServerLevel overworld() { return overworld; }
    // stand-in
    public void setLevel(ServerLevel level) { overworld = level; }
    public PlayerList getPlayerList() { return playerList; }
    public int getTickCount() { return tickCount; }

    public void tickServer() {
        BooleanSupplier hasTime = () -> true;
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(hasTime, this));
        // Only the overworld is ticked, while the game's server ticks every loaded level.
        overworld.tick(hasTime);
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(hasTime, this));
        tickCount++;
    }
}

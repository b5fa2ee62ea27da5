// Stand-in for the game's PlayerList: the server's players; respawn revives the same player in place.
package net.minecraft.server.players;

import java.util.List;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Pose;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    // stand-in constructor
    public PlayerList(MinecraftServer server) { this.server = server; }
    public List<ServerPlayer> getPlayers() { return server.overworld().players(); }

    // stand-in: revives the same player in place
    public ServerPlayer respawn(ServerPlayer player, boolean keepInventory, Entity.RemovalReason reason) {
        player.removeAllEffects();
        player.setHealth(player.getMaxHealth());
        player.hurtTime = 0;
        player.setPose(Pose.STANDING);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, keepInventory));
        // Returns the same player; the game's respawn returns a new ServerPlayer.
        return player;
    }
}

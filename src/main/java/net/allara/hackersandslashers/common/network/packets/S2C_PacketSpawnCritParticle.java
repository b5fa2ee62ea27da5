/*
 * Asks the client to play a critical-hit burst on one entity, identified only by its id. The
 * handler exits when the enable_critical_burst client setting is off or no level is loaded.
 * Otherwise it looks up the id and calls VisualEffects.spawnCritBurst only when an entity is
 * found.
 */
package net.allara.hackersandslashers.common.network.packets;

import io.netty.buffer.ByteBuf;

import net.allara.hackersandslashers.client.HackersAndSlashersClient;
import net.allara.hackersandslashers.client.effects.VisualEffects;
import net.minecraft.client.Minecraft;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

public record S2C_PacketSpawnCritParticle(int entityId) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<S2C_PacketSpawnCritParticle> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("hackersandslashers", "s2c_packet_spawn_crit_particle"));

    public static final StreamCodec<ByteBuf, S2C_PacketSpawnCritParticle> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, S2C_PacketSpawnCritParticle::entityId,
            S2C_PacketSpawnCritParticle::new);

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(S2C_PacketSpawnCritParticle payload, IPayloadContext context) {
        if (!HackersAndSlashersClient.config.enable_critical_burst || Minecraft.getInstance().level == null) return;
        Entity entity = Minecraft.getInstance().level.getEntity(payload.entityId());
        // An id that this client does not have loaded gives null, and no burst is spawned.
        if (entity != null) {
            VisualEffects.spawnCritBurst(entity);
        }
    }
}

/*
 * Tells a client that an observer player should put an attacker's shadow form on timeout. Both
 * players travel as UUIDs and are looked up by UUID in the client level.
 * StealthPvp.putOnShadowFormTimeoutForObserver runs only when a level is loaded and both players
 * are present in it, so a packet naming a player outside this client's level does nothing.
 */
package net.allara.hackersandslashers.common.network.packets;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.allara.hackersandslashers.impl.combat.mechanics.stealth.StealthPvp;
import net.minecraft.client.Minecraft;
import net.minecraft.core.UUIDUtil;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

public record S2C_PacketPutShadowFormTimeout(UUID observer, UUID attacker) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<S2C_PacketPutShadowFormTimeout> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("hackersandslashers", "s2c_packet_put_shadow_form_timeout"));

    /**
     * Each UUID is written as two longs, sixteen bytes, and the observer comes before the
     * attacker.
     */
    public static final StreamCodec<ByteBuf, S2C_PacketPutShadowFormTimeout> STREAM_CODEC = StreamCodec.composite(
            UUIDUtil.STREAM_CODEC, S2C_PacketPutShadowFormTimeout::observer,
            UUIDUtil.STREAM_CODEC, S2C_PacketPutShadowFormTimeout::attacker,
            S2C_PacketPutShadowFormTimeout::new);

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(S2C_PacketPutShadowFormTimeout payload, IPayloadContext context) {
        if (Minecraft.getInstance().level == null) return;
        Player observer = Minecraft.getInstance().level.getPlayerByUUID(payload.observer());
        Player attacker = Minecraft.getInstance().level.getPlayerByUUID(payload.attacker());
        if (observer != null && attacker != null) {
            StealthPvp.putOnShadowFormTimeoutForObserver(observer, attacker);
        }
    }
}

// Stand-in for NeoForge's NetworkRegistry: the registered payloads; delivers one in memory through its codec.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

import java.util.HashMap;
import java.util.Map;

public class NetworkRegistry {
    private record Entry(StreamCodec<? super RegistryFriendlyByteBuf, ?> codec, IPayloadHandler<?> toClient, IPayloadHandler<?> toServer) {
    }

    private static final Map<ResourceLocation, Entry> PAYLOADS = new HashMap<>();

    static void register(CustomPacketPayload.Type<?> type, StreamCodec<? super RegistryFriendlyByteBuf, ?> codec, IPayloadHandler<?> toClient, IPayloadHandler<?> toServer) {
        if (PAYLOADS.containsKey(type.id())) throw new IllegalStateException("Payload " + type.id() + " is already registered");
        PAYLOADS.put(type.id(), new Entry(codec, toClient, toServer));
    }

    public static boolean isRegistered(CustomPacketPayload.Type<?> type) {
        return PAYLOADS.containsKey(type.id());
    }

    /** Stand-in: encodes the payload with its codec, decodes a copy and hands that to the handler of the receiving side. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void deliver(CustomPacketPayload payload, PacketFlow flow, Player receiver) {
        Entry entry = PAYLOADS.get(payload.type().id());
        IPayloadHandler handler = entry == null ? null : flow.isClientbound() ? entry.toClient() : entry.toServer();
        if (handler == null) throw new IllegalStateException("No " + flow + " handler registered for payload " + payload.type().id());
        StreamCodec codec = entry.codec();
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.BUILTIN);
        codec.encode(buf, payload);
        CustomPacketPayload copy = (CustomPacketPayload) codec.decode(buf);
        if (buf.isReadable()) throw new IllegalStateException("Payload " + payload.type().id() + " left " + buf.readableBytes() + " bytes unread");
        handler.handle(copy, new IPayloadContext() {
            public Player player() { return receiver; }
            public PacketFlow flow() { return flow; }
        });
    }
}

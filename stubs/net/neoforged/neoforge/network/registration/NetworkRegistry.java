// Stand-in for NeoForge's NetworkRegistry: the registered payloads; delivers one in memory through its codec.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class NetworkRegistry {
    record Entry(StreamCodec codec, IPayloadHandler handler, boolean toClient) {
    }

    static final Map<ResourceLocation, Entry> PAYLOADS = new HashMap<>();

    public static boolean isRegistered(CustomPacketPayload.Type<?> type) {
        return PAYLOADS.containsKey(type.id());
    }

    @SuppressWarnings("unchecked")
    public static void deliver(CustomPacketPayload payload, boolean toClient, Player receiver) {
        Entry e = PAYLOADS.get(payload.type().id());
        if (e == null || e.toClient() != toClient) throw new IllegalStateException("No handler for payload " + payload.type().id() + (toClient ? " to the client" : " to the server"));
        ByteBuf buf = Unpooled.buffer();
        e.codec().encode(buf, payload);
        Object copy = e.codec().decode(buf);
        if (buf.isReadable()) throw new IllegalStateException("Payload " + payload.type().id() + " left " + buf.readableBytes() + " bytes unread");
        e.handler().handle((CustomPacketPayload) copy, () -> receiver);
    }
}

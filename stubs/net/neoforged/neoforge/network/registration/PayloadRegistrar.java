// Stand-in for NeoForge's PayloadRegistrar: records each play payload's codec and handler in NetworkRegistry.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    /**
     * Takes a plain ByteBuf codec; NeoForge's play registration takes one over
     * RegistryFriendlyByteBuf.
     */
    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
        NetworkRegistry.PAYLOADS.put(type.id(), new NetworkRegistry.Entry(codec, handler, true));
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
        NetworkRegistry.PAYLOADS.put(type.id(), new NetworkRegistry.Entry(codec, handler, false));
        return this;
    }
}

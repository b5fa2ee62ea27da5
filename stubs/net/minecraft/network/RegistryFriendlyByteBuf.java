// Stand-in for the game's RegistryFriendlyByteBuf: only a codec buffer type here; payloads go through a plain ByteBuf.
package net.minecraft.network;

public abstract class RegistryFriendlyByteBuf extends io.netty.buffer.ByteBuf {
}

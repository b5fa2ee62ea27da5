// Stand-in for the game's StreamMemberEncoder (value first, as a payload's write method).
package net.minecraft.network.codec;

@FunctionalInterface
public interface StreamMemberEncoder<O, T> {
    void encode(T value, O buffer);
}

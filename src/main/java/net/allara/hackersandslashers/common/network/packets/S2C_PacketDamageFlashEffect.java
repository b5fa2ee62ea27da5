/*
 * Tells the client that an entity took damage so it can tint it. The handler resolves the entity
 * id in the client level, picks a colour from the client config based on the critical flag and the
 * category, and passes it to DamageFlashManager.setFlash. A packet that arrives with no level
 * loaded, or that names an entity this client does not know, is dropped.
 */
package net.allara.hackersandslashers.common.network.packets;

import io.netty.buffer.ByteBuf;

import net.allara.hackersandslashers.client.HackersAndSlashersClient;
import net.allara.hackersandslashers.client.effects.DamageFlashManager;
import net.allara.hackersandslashers.config.ClientConfig;
import net.minecraft.client.Minecraft;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

/**
 * The category is "generic" or the lower-cased text of a fire or magic damage source, as
 * DamageManager sends it.
 */
public record S2C_PacketDamageFlashEffect(int entityId, String category, boolean critical) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<S2C_PacketDamageFlashEffect> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("hackersandslashers", "s2c_packet_damage_flash_effect"));

    /**
     * The composite writes and reads the fields in this order, so both sides must agree on it.
     */
    public static final StreamCodec<ByteBuf, S2C_PacketDamageFlashEffect> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, S2C_PacketDamageFlashEffect::entityId,
            ByteBufCodecs.STRING_UTF8, S2C_PacketDamageFlashEffect::category,
            ByteBufCodecs.BOOL, S2C_PacketDamageFlashEffect::critical,
            S2C_PacketDamageFlashEffect::new);

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(S2C_PacketDamageFlashEffect payload, IPayloadContext context) {
        if (Minecraft.getInstance().level == null) return;
        // Entity ids are local to the level, and an id that is not loaded on this client returns
        // null.
        Entity entity = Minecraft.getInstance().level.getEntity(payload.entityId());
        if (entity == null) return;

        ClientConfig.DamageFlashColors colors = HackersAndSlashersClient.config.damage_flash_colors;
        int color;
        // The order of the checks sets the precedence: a critical hit always gets the critical
        // colour, so category magic with critical true gives CRITICAL_HIT.
        if (payload.critical()) {
            color = colors.CRITICAL_HIT;
        } else if (payload.category().contains("magic")) {
            color = colors.MAGIC;
        } else if (!payload.category().equals("generic")) {
            // Only fire sources send a category other than magic or generic.
            color = colors.FIRE;
        } else {
            // Only the exact text generic reaches the default colour.
            color = colors.DEFAULT;
        }
        DamageFlashManager.setFlash(entity, color);
    }
}

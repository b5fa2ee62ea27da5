/*
 * Registers the mob_data attachment type, whose factory builds a MobData from its holder; register
 * must be called with the mod bus for the type to be created.
 */
package net.allara.hackersandslashers.common.setup;

import net.allara.hackersandslashers.HackersAndSlashers;
import net.allara.hackersandslashers.common.data.MobData;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModDataAttachments {
    private static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, HackersAndSlashers.MODID);

    // One MobData per mob, created on first access; it is not saved with the entity.
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<MobData>> MOB_DATA = ATTACHMENT_TYPES.register("mob_data",
            () -> AttachmentType.builder(holder -> new MobData(holder)).build());

    public static void register(IEventBus modBus) {
        ATTACHMENT_TYPES.register(modBus);
    }
}

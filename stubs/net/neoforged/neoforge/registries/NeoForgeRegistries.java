// Stand-in for NeoForge's NeoForgeRegistries: the attachment type registry, plus the stand-in registry lookup by key.
package net.neoforged.neoforge.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.attachment.AttachmentType;

public class NeoForgeRegistries {
    public static final Registry<AttachmentType<?>> ATTACHMENT_TYPES = new MappedRegistry<>(Keys.ATTACHMENT_TYPES);

    static {
        BuiltInRegistries.REGISTRY.register(Keys.ATTACHMENT_TYPES.location(), ATTACHMENT_TYPES);
    }

    public static final class Keys {
        public static final ResourceKey<Registry<AttachmentType<?>>> ATTACHMENT_TYPES =
                ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("neoforge", "attachment_types"));
    }

    /** Stand-in: the registry for a registry key (the game's and NeoForge's, all in BuiltInRegistries.REGISTRY), or null. */
    static <T> Registry<T> registryFor(ResourceKey<? extends Registry<T>> key) {
        return BuiltInRegistries.byKey(key);
    }
}

// Stand-in for NeoForge's AttachmentType: how to make the default value of a data attachment (no serialization).
package net.neoforged.neoforge.attachment;

import java.util.function.Function;

public final class AttachmentType<T> {
    final Function<IAttachmentHolder, T> defaultValueSupplier;
    private AttachmentType(Function<IAttachmentHolder, T> defaultValueSupplier) { this.defaultValueSupplier = defaultValueSupplier; }
    /**
     * Only the holder-function builder; NeoForge also takes a Supplier.
     */
    public static <T> Builder<T> builder(Function<IAttachmentHolder, T> defaultValueConstructor) { return new Builder<>(defaultValueConstructor); }

    public static class Builder<T> {
        private final Function<IAttachmentHolder, T> defaultValueSupplier;
        private Builder(Function<IAttachmentHolder, T> defaultValueSupplier) { this.defaultValueSupplier = defaultValueSupplier; }
        public AttachmentType<T> build() { return new AttachmentType<>(defaultValueSupplier); }
    }
}

// Stand-in for the game's ItemStack: an item (no count) with enchantment levels (kept under their holders) and other data components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Copying an empty stack gives a new empty stack, where the game returns EMPTY itself. Enchanting
 * keeps the higher level, as the game does.
 */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;
    private final Map<Object, Object> components = new HashMap<>();

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean isEmpty() {
        return item == null || item == Items.AIR;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item);
        copy.components.putAll(components);
        return copy;
    }

    public static boolean matches(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && a.components.equals(b.components);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Supplier<? extends DataComponentType<? extends T>> type) {
        return (T) components.get(type.get());
    }

    public <T> void set(Supplier<? extends DataComponentType<? super T>> type, T value) {
        components.put(type.get(), value);
    }

    public ItemAttributeModifiers getAttributeModifiers() {
        return getItem().attributeModifiers;
    }

    public int getEnchantmentLevel(Holder<Enchantment> enchantment) {
        return (int) components.getOrDefault(enchantment, 0);
    }

    public void enchant(Holder<Enchantment> enchantment, int level) {
        components.merge(enchantment, level, (a, b) -> Math.max((int) a, (int) b));
    }

    public int getUseDuration(LivingEntity entity) {
        return getItem().getUseDuration(this, entity);
    }
}

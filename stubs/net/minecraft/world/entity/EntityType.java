// Stand-in for the game's EntityType: factory, size and default attributes of each kind of entity.
package net.minecraft.world.entity;

import static net.minecraft.world.entity.ai.attributes.Attributes.*;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = register("player", null, 0.6F, 1.8F, 1.62F, ATTACK_DAMAGE, 1, MOVEMENT_SPEED, 0.1, ATTACK_SPEED, 4);
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Zombie::new, 0.6F, 1.95F, 1.74F, FOLLOW_RANGE, 35, MOVEMENT_SPEED, 0.23, ATTACK_DAMAGE, 3, ARMOR, 2);
    public static final EntityType<Skeleton> SKELETON = register("skeleton", Skeleton::new, 0.6F, 1.99F, 1.74F, FOLLOW_RANGE, 16, MOVEMENT_SPEED, 0.25, ATTACK_DAMAGE, 2);
    public static final EntityType<Wolf> WOLF = register("wolf", Wolf::new, 0.6F, 0.85F, 0.68F, FOLLOW_RANGE, 16, MAX_HEALTH, 8, MOVEMENT_SPEED, 0.3, ATTACK_DAMAGE, 4);
    /**
     * Registered with no factory, so create returns null for arrows here, while the game's arrow
     * type constructs one.
     */
    public static final EntityType<Arrow> ARROW = register("arrow", null, 0.5F, 0.5F, 0.13F);
    private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;
    /**
     * Every type starts from these living defaults, arrows included, while the game gives
     * attributes only to living entity types.
     */
    private final Map<Holder<Attribute>, Double> defaultAttributes = new HashMap<>(Map.of(MAX_HEALTH, 20.0, KNOCKBACK_RESISTANCE, 0.0, MOVEMENT_SPEED, 0.7, ARMOR, 0.0, ARMOR_TOUGHNESS, 0.0));
    private final String descriptionId;

    // stand-in: attributes are pairs of attribute and base value, over the living defaults
    @SuppressWarnings("unchecked")
    private EntityType(String name, EntityFactory<T> factory, EntityDimensions dimensions, Object... attributes) {
        this.factory = factory;
        this.dimensions = dimensions;
        descriptionId = "entity.minecraft." + name;
        for (int i = 0; i < attributes.length; i += 2) defaultAttributes.put((Holder<Attribute>) attributes[i], ((Number) attributes[i + 1]).doubleValue());
    }

    private static <T extends Entity> EntityType<T> register(String name, EntityFactory<T> factory, float width, float height, float eyeHeight, Object... attributes) {
        EntityType<T> type = new EntityType<>(name, factory, new EntityDimensions(width, height, eyeHeight), attributes);
        BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.withDefaultNamespace(name), type);
        return type;
    }

    // stand-in hook for EntityAttributeModificationEvent
    public static void addExtraAttribute(EntityType<?> type, Holder<Attribute> attribute) {
        type.defaultAttributes.putIfAbsent(attribute, attribute.value().getDefaultValue());
    }

    // stand-in
    public Map<Holder<Attribute>, Double> getDefaultAttributes() { return defaultAttributes; }
    public T create(Level level) { return factory == null ? null : factory.create(this, level); }
    public EntityDimensions getDimensions() { return dimensions; }
    public Component getDescription() { return Component.translatable(descriptionId); }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}

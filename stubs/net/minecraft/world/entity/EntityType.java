// Stand-in for the game's EntityType: factory, size, category and default attributes of each kind of entity.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class EntityType<T extends Entity> {
    private static final Map<Holder<Attribute>, Double> LIVING = attributes(null,
            Attributes.MAX_HEALTH, 20.0, Attributes.KNOCKBACK_RESISTANCE, 0.0, Attributes.MOVEMENT_SPEED, 0.7,
            Attributes.ARMOR, 0.0, Attributes.ARMOR_TOUGHNESS, 0.0);
    private static final Map<Holder<Attribute>, Double> MOB = attributes(LIVING, Attributes.FOLLOW_RANGE, 16.0, Attributes.ATTACK_KNOCKBACK, 0.0);
    private static final Map<Holder<Attribute>, Double> MONSTER = attributes(MOB, Attributes.ATTACK_DAMAGE, 2.0);

    public static final EntityType<Player> PLAYER = register("player", null, MobCategory.MISC, 0.6F, 1.8F, 1.62F,
            attributes(LIVING, Attributes.ATTACK_DAMAGE, 1.0, Attributes.MOVEMENT_SPEED, 0.1, Attributes.ATTACK_SPEED, 4.0,
                    Attributes.ATTACK_KNOCKBACK, 0.0, Attributes.ENTITY_INTERACTION_RANGE, 3.0));
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Zombie::new, MobCategory.MONSTER, 0.6F, 1.95F, 1.74F,
            attributes(MONSTER, Attributes.FOLLOW_RANGE, 35.0, Attributes.MOVEMENT_SPEED, 0.23, Attributes.ATTACK_DAMAGE, 3.0, Attributes.ARMOR, 2.0));
    public static final EntityType<Skeleton> SKELETON = register("skeleton", Skeleton::new, MobCategory.MONSTER, 0.6F, 1.99F, 1.74F,
            attributes(MONSTER, Attributes.MOVEMENT_SPEED, 0.25));
    public static final EntityType<Spider> SPIDER = register("spider", Spider::new, MobCategory.MONSTER, 1.4F, 0.9F, 0.65F,
            attributes(MONSTER, Attributes.MAX_HEALTH, 16.0, Attributes.MOVEMENT_SPEED, 0.3));
    public static final EntityType<EnderMan> ENDERMAN = register("enderman", EnderMan::new, MobCategory.MONSTER, 0.6F, 2.9F, 2.55F,
            attributes(MONSTER, Attributes.MAX_HEALTH, 40.0, Attributes.MOVEMENT_SPEED, 0.3, Attributes.ATTACK_DAMAGE, 7.0, Attributes.FOLLOW_RANGE, 64.0));
    public static final EntityType<Warden> WARDEN = register("warden", Warden::new, MobCategory.MONSTER, 0.9F, 2.9F, 2.465F,
            attributes(MONSTER, Attributes.MAX_HEALTH, 500.0, Attributes.MOVEMENT_SPEED, 0.3, Attributes.KNOCKBACK_RESISTANCE, 1.0,
                    Attributes.ATTACK_KNOCKBACK, 1.5, Attributes.ATTACK_DAMAGE, 30.0));
    public static final EntityType<Pillager> PILLAGER = register("pillager", Pillager::new, MobCategory.MONSTER, 0.6F, 1.95F, 1.62F,
            attributes(MONSTER, Attributes.MOVEMENT_SPEED, 0.35, Attributes.MAX_HEALTH, 24.0, Attributes.ATTACK_DAMAGE, 5.0, Attributes.FOLLOW_RANGE, 32.0));
    public static final EntityType<WitherBoss> WITHER = register("wither", WitherBoss::new, MobCategory.MONSTER, 0.9F, 3.5F, 2.975F,
            attributes(MONSTER, Attributes.MAX_HEALTH, 300.0, Attributes.MOVEMENT_SPEED, 0.6, Attributes.FOLLOW_RANGE, 40.0, Attributes.ARMOR, 4.0));
    public static final EntityType<EnderDragon> ENDER_DRAGON = register("ender_dragon", EnderDragon::new, MobCategory.MONSTER, 16.0F, 8.0F, 6.8F,
            attributes(MOB, Attributes.MAX_HEALTH, 200.0));
    public static final EntityType<Bat> BAT = register("bat", Bat::new, MobCategory.AMBIENT, 0.5F, 0.9F, 0.45F,
            attributes(MOB, Attributes.MAX_HEALTH, 6.0));
    public static final EntityType<Cat> CAT = register("cat", Cat::new, MobCategory.CREATURE, 0.6F, 0.7F, 0.35F,
            attributes(MOB, Attributes.MAX_HEALTH, 10.0, Attributes.MOVEMENT_SPEED, 0.3, Attributes.ATTACK_DAMAGE, 3.0));
    public static final EntityType<Wolf> WOLF = register("wolf", Wolf::new, MobCategory.CREATURE, 0.6F, 0.85F, 0.68F,
            attributes(MOB, Attributes.MAX_HEALTH, 8.0, Attributes.MOVEMENT_SPEED, 0.3, Attributes.ATTACK_DAMAGE, 4.0));
    public static final EntityType<Cow> COW = register("cow", Cow::new, MobCategory.CREATURE, 0.9F, 1.4F, 1.3F,
            attributes(MOB, Attributes.MAX_HEALTH, 10.0, Attributes.MOVEMENT_SPEED, 0.2));
    public static final EntityType<Pig> PIG = register("pig", Pig::new, MobCategory.CREATURE, 0.9F, 0.9F, 0.765F,
            attributes(MOB, Attributes.MAX_HEALTH, 10.0, Attributes.MOVEMENT_SPEED, 0.25));
    public static final EntityType<Arrow> ARROW = register("arrow", Arrow::new, MobCategory.MISC, 0.5F, 0.5F, 0.13F, Map.of());

    @Nullable
    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private final Map<Holder<Attribute>, Double> defaultAttributes;
    private String descriptionId = "entity.unregistered";

    /** Stand-in constructor; a null factory means create() returns null (players). */
    public EntityType(@Nullable EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, Map<Holder<Attribute>, Double> defaultAttributes) {
        this.factory = factory;
        this.category = category;
        this.dimensions = dimensions;
        this.defaultAttributes = new LinkedHashMap<>(defaultAttributes);
    }

    private static <T extends Entity> EntityType<T> register(String name, @Nullable EntityFactory<T> factory, MobCategory category,
                                                             float width, float height, float eyeHeight, Map<Holder<Attribute>, Double> attributes) {
        EntityType<T> type = new EntityType<>(factory, category, EntityDimensions.scalable(width, height).withEyeHeight(eyeHeight), attributes);
        type.descriptionId = "entity.minecraft." + name;
        BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.withDefaultNamespace(name), type);
        return type;
    }

    @SuppressWarnings("unchecked")
    private static Map<Holder<Attribute>, Double> attributes(@Nullable Map<Holder<Attribute>, Double> base, Object... pairs) {
        Map<Holder<Attribute>, Double> map = base == null ? new LinkedHashMap<>() : new LinkedHashMap<>(base);
        for (int i = 0; i < pairs.length; i += 2) map.put((Holder<Attribute>) pairs[i], (Double) pairs[i + 1]);
        return map;
    }

    /** Stand-in hook for EntityAttributeModificationEvent: entities of this type made later get the attribute (default value). */
    public static void addExtraAttribute(EntityType<?> type, Holder<Attribute> attribute) {
        type.defaultAttributes.putIfAbsent(attribute, null);
    }

    /** Stand-in hook for EntityAttributeModificationEvent: entities of this type made later get the attribute with this base value. */
    public static void addExtraAttribute(EntityType<?> type, Holder<Attribute> attribute, double baseValue) {
        type.defaultAttributes.put(attribute, baseValue);
    }

    /** Stand-in: the attributes (base value, or null for the attribute's default) living entities of this type start with. */
    public Map<Holder<Attribute>, Double> getDefaultAttributes() {
        return defaultAttributes;
    }

    public boolean hasDefaultAttribute(Holder<Attribute> attribute) {
        return defaultAttributes.containsKey(attribute);
    }

    @Nullable
    public T create(Level level) {
        return factory == null ? null : factory.create(this, level);
    }

    public static ResourceLocation getKey(EntityType<?> type) {
        return BuiltInRegistries.ENTITY_TYPE.getKey(type);
    }

    public MobCategory getCategory() {
        return category;
    }

    public EntityDimensions getDimensions() {
        return dimensions;
    }

    public float getWidth() {
        return dimensions.width();
    }

    public float getHeight() {
        return dimensions.height();
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    public Component getDescription() {
        return Component.translatable(descriptionId);
    }

    @Override
    public String toString() {
        return descriptionId;
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}

// Stand-in for NeoForge's EntityAttributeModificationEvent: adds go through EntityType's stand-in hook.
package net.neoforged.neoforge.event.entity;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EntityAttributeModificationEvent extends Event implements IModBusEvent {
    private final List<EntityType<? extends LivingEntity>> entityTypes = new ArrayList<>();

    /** Stand-in constructor: the types are the registered ones that have default attributes (the living ones). */
    @SuppressWarnings("unchecked")
    public EntityAttributeModificationEvent() {
        for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {
            if (!type.getDefaultAttributes().isEmpty()) entityTypes.add((EntityType<? extends LivingEntity>) type);
        }
    }

    public void add(EntityType<? extends LivingEntity> entityType, Holder<Attribute> attribute, double value) {
        EntityType.addExtraAttribute(entityType, attribute, value);
    }

    public void add(EntityType<? extends LivingEntity> entityType, Holder<Attribute> attribute) {
        EntityType.addExtraAttribute(entityType, attribute);
    }

    public boolean has(EntityType<? extends LivingEntity> entityType, Holder<Attribute> attribute) {
        return entityType.hasDefaultAttribute(attribute);
    }

    public List<EntityType<? extends LivingEntity>> getTypes() {
        return Collections.unmodifiableList(entityTypes);
    }
}

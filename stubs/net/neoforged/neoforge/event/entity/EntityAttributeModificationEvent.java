// Stand-in for NeoForge's EntityAttributeModificationEvent: adds go through EntityType's stand-in hook.
package net.neoforged.neoforge.event.entity;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class EntityAttributeModificationEvent extends Event implements IModBusEvent {
    /**
     * Unlike NeoForge, no overload here takes a base value.
     */
    public void add(EntityType<? extends LivingEntity> entityType, Holder<Attribute> attribute) {
        EntityType.addExtraAttribute(entityType, attribute);
    }
}

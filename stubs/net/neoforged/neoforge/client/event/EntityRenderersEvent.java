// Stand-in for NeoForge's EntityRenderersEvent: only AddLayers (mod bus), over the dispatcher's renderers.
package net.neoforged.neoforge.client.event;

import java.util.Map;
import java.util.Set;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public abstract class EntityRenderersEvent extends Event implements IModBusEvent {
    @SuppressWarnings("unchecked")
    public static class AddLayers extends EntityRenderersEvent {
        private final Map<EntityType<?>, EntityRenderer<?>> renderers;
        private final Map<PlayerSkin.Model, EntityRenderer<? extends Player>> skinMap;

        // stand-in ctor: no model set or context
        public AddLayers(Map<EntityType<?>, EntityRenderer<?>> renderers, Map<PlayerSkin.Model, EntityRenderer<? extends Player>> playerRenderers) {
            this.renderers = renderers;
            this.skinMap = playerRenderers;
        }

        public Set<PlayerSkin.Model> getSkins() {
            return skinMap.keySet();
        }

        public <R extends EntityRenderer<? extends Player>> R getSkin(PlayerSkin.Model skinName) {
            return (R) skinMap.get(skinName);
        }

        public Set<EntityType<?>> getEntityTypes() {
            return renderers.keySet();
        }

        public <T extends Entity, R extends EntityRenderer<T>> R getRenderer(EntityType<? extends T> entityType) {
            return (R) renderers.get(entityType);
        }
    }
}

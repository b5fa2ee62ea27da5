// Stand-in for the game's EntityRenderDispatcher: a plain renderer per living entity type plus the two player renderers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class EntityRenderDispatcher {
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    public final Map<PlayerSkin.Model, EntityRenderer<? extends Player>> playerRenderers = new HashMap<>();

    // stand-in: a renderer for every living entity type registered now, and the player renderers
    public void createStandInRenderers() {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(this);
        ClientLevel level = new ClientLevel();
        for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {
            if (type.create(level) instanceof LivingEntity) {
                renderers.put(type, new LivingEntityRenderer<>(context, new HumanoidModel<>(), 0.5F) {
                    public ResourceLocation getTextureLocation(LivingEntity entity) {
                        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(type);
                        return id.withPath("textures/entity/" + id.getPath() + ".png");
                    }
                });
            }
        }
        playerRenderers.put(PlayerSkin.Model.WIDE, new PlayerRenderer(context, false));
        playerRenderers.put(PlayerSkin.Model.SLIM, new PlayerRenderer(context, true));
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        // Every client player gets the wide renderer, whereas the game picks wide or slim from the
        // player's skin model.
        return (EntityRenderer<? super T>) (entity instanceof AbstractClientPlayer ? playerRenderers.get(PlayerSkin.Model.WIDE) : renderers.get(entity.getType()));
    }

    // stand-in: renders the entity where it stands, relative to the camera, at full brightness
    public void render(Entity entity, PoseStack poseStack, MultiBufferSource buffer) {
        EntityRenderer<? super Entity> renderer = getRenderer(entity);
        if (renderer != null) {
            Vec3 camera = Minecraft.getInstance().gameRenderer.getMainCamera().getPosition();
            poseStack.pushPose();
            poseStack.translate(entity.getX() - camera.x, entity.getY() - camera.y, entity.getZ() - camera.z);
            // Light is always full bright and the partial tick is fixed at 1, where the game takes
            // light from the level and uses the frame's partial tick.
            renderer.render(entity, entity.getYRot(), 1, poseStack, buffer, LightTexture.FULL_BRIGHT);
            poseStack.popPose();
        }
    }
}

// Stand-in for the game's EntityRenderDispatcher: one plain renderer per registered entity type plus the two player renderers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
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

import org.jetbrains.annotations.Nullable;

public class EntityRenderDispatcher {
    /** stand-in: public so a test can put its own renderer (e.g. a geckolib one) before the layers are added */
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    public final Map<PlayerSkin.Model, EntityRenderer<? extends Player>> playerRenderers = new HashMap<>();

    /** stand-in: a renderer for every entity type registered now (living ones get a LivingEntityRenderer) and the player renderers */
    public void createStandInRenderers() {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(this);
        ClientLevel sampleLevel = new ClientLevel();
        for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {
            Entity sample;
            try {
                sample = type.create(sampleLevel);
            } catch (RuntimeException e) {
                sample = null;
            }
            if (sample instanceof Player || renderers.containsKey(type)) {
                continue;
            }
            ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(type);
            ResourceLocation texture = id.withPath("textures/entity/" + id.getPath() + ".png");
            renderers.put(type, sample instanceof LivingEntity ? new PlainLivingRenderer<>(context, texture) : new PlainRenderer<>(context, texture));
        }
        playerRenderers.put(PlayerSkin.Model.WIDE, new PlayerRenderer(context, false));
        playerRenderers.put(PlayerSkin.Model.SLIM, new PlayerRenderer(context, true));
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        if (entity instanceof AbstractClientPlayer player) {
            return (EntityRenderer<? super T>) playerRenderers.get(player.getSkin().model());
        }
        return (EntityRenderer<? super T>) renderers.get(entity.getType());
    }

    public Map<PlayerSkin.Model, EntityRenderer<? extends Player>> getSkinMap() {
        return Collections.unmodifiableMap(playerRenderers);
    }

    public <E extends Entity> void render(E entity, double x, double y, double z, float rotationYaw, float partialTicks, PoseStack poseStack,
                                          MultiBufferSource buffer, int packedLight) {
        EntityRenderer<? super E> renderer = getRenderer(entity);
        if (renderer == null) {
            return;
        }
        poseStack.pushPose();
        poseStack.translate(x, y, z);
        renderer.render(entity, rotationYaw, partialTicks, poseStack, buffer, packedLight);
        poseStack.popPose();
    }

    /** stand-in: renders the entity where it stands, relative to the camera, at full brightness */
    public void render(Entity entity, PoseStack poseStack, MultiBufferSource buffer) {
        Vec3 camera = Minecraft.getInstance().gameRenderer.getMainCamera().getPosition();
        render(entity, entity.getX() - camera.x, entity.getY() - camera.y, entity.getZ() - camera.z, entity.getYRot(), 1.0F, poseStack, buffer,
                LightTexture.FULL_BRIGHT);
    }

    private static final class PlainLivingRenderer<T extends LivingEntity> extends LivingEntityRenderer<T, EntityModel<T>> {
        private final ResourceLocation texture;

        PlainLivingRenderer(EntityRendererProvider.Context context, ResourceLocation texture) {
            super(context, new HumanoidModel<>(), 0.5F);
            this.texture = texture;
        }

        @Override
        public ResourceLocation getTextureLocation(T entity) {
            return texture;
        }
    }

    private static final class PlainRenderer<T extends Entity> extends EntityRenderer<T> {
        private final ResourceLocation texture;

        PlainRenderer(EntityRendererProvider.Context context, ResourceLocation texture) {
            super(context);
            this.texture = texture;
        }

        @Override
        public ResourceLocation getTextureLocation(T entity) {
            return texture;
        }
    }
}

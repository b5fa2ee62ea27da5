// Stand-in for the game's ClientLevel: the client's copy of the world, kept in step with the server level by syncFrom (no network).
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;

import org.jetbrains.annotations.Nullable;

public class ClientLevel extends Level {
    private static final List<Channel<?>> CHANNELS = channels();

    private final LightEngine lightEngine = new LightEngine();
    /** per twin id: the server values last copied, so only what changed on the server is copied again */
    private final Map<Integer, Object[]> lastSynced = new HashMap<>();

    // stand-in ctor: no connection, dimension or chunk cache
    public ClientLevel() {
        super(true);
    }

    public Iterable<Entity> entitiesForRendering() {
        return getAllEntities();
    }

    public void addEntity(Entity entity) {
        addFreshEntity(entity);
    }

    public void removeEntity(int entityId, Entity.RemovalReason reason) {
        Entity entity = getEntity(entityId);
        if (entity != null) {
            entity.remove(reason);
            entities.remove(entity);
        }
        lastSynced.remove(entityId);
    }

    /** stand-in for the client entity tick: client entities only age (the server runs their logic) */
    public void tickEntities() {
        for (Entity entity : getAllEntities()) {
            entity.tickCount++;
        }
    }

    /** Recorded like any level's, and built through the particle engine when this is the client's level. */
    @Override
    public void addParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super.addParticle(options, x, y, z, xSpeed, ySpeed, zSpeed);
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.level == this) {
            minecraft.particleEngine.createParticle(options, x, y, z, xSpeed, ySpeed, zSpeed);
        }
    }

    public LightEngine getLightEngine() {
        return lightEngine;
    }

    /**
     * stand-in for the game's entity packets: makes this level hold a twin (same id and UUID) of every entity of the
     * server level and drops twins whose entity is gone. A new twin takes every value below; an existing one takes the
     * values that changed on the server since the last sync (so what client code sets on a twin stays until the server
     * changes it): position, delta movement, rotations, shift key, sprinting, pose, invisibility, glowing tag, and for
     * living entities hurt and death time, health, the set of effects and equipment, and for players the game mode.
     * The player with the local UUID becomes a LocalPlayer (and Minecraft.player when this is the client's level),
     * other players RemotePlayers, other entities are made with type.create(this).
     */
    public void syncFrom(Level server, @Nullable UUID localPlayerUuid) {
        Set<Integer> present = new HashSet<>();
        LocalPlayer local = null;
        for (Entity source : server.getAllEntities()) {
            Entity twin = getEntity(source.getId());
            if (twin == null) {
                twin = createTwin(source, localPlayerUuid);
                if (twin == null) {
                    continue;
                }
                twin.setId(source.getId());
                twin.setUUID(source.getUUID());
                copyChanged(source, twin);
                if (!addFreshEntity(twin)) {
                    lastSynced.remove(twin.getId());
                    continue;
                }
            } else {
                copyChanged(source, twin);
            }
            present.add(twin.getId());
            if (twin instanceof LocalPlayer localPlayer && source.getUUID().equals(localPlayerUuid)) {
                local = localPlayer;
            }
        }
        for (Entity twin : new ArrayList<>(entities)) {
            if (!present.contains(twin.getId())) {
                removeEntity(twin.getId(), Entity.RemovalReason.DISCARDED);
            }
        }
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.level == this) {
            minecraft.player = local;
        }
    }

    @Nullable
    private Entity createTwin(Entity source, @Nullable UUID localPlayerUuid) {
        if (source instanceof Player player) {
            String name = player.getScoreboardName();
            return player.getUUID().equals(localPlayerUuid) ? new LocalPlayer(this, name) : new RemotePlayer(this, name);
        }
        return source.getType().create(this);
    }

    private void copyChanged(Entity source, Entity twin) {
        Object[] last = lastSynced.get(twin.getId());
        Object[] now = new Object[CHANNELS.size()];
        for (int i = 0; i < now.length; i++) {
            Channel<?> channel = CHANNELS.get(i);
            now[i] = channel.read(source);
            if (now[i] != null && (last == null || !channel.same(last[i], now[i]))) {
                channel.copy(source, twin);
            }
        }
        lastSynced.put(twin.getId(), now);
    }

    private static List<Channel<?>> channels() {
        List<Channel<?>> list = new ArrayList<>();
        list.add(new Channel<>(Entity.class, Entity::position, (s, t) -> t.setPos(s.position())));
        list.add(new Channel<>(Entity.class, Entity::getDeltaMovement, (s, t) -> t.setDeltaMovement(s.getDeltaMovement())));
        list.add(new Channel<>(Entity.class, Entity::getYRot, (s, t) -> t.setYRot(s.getYRot())));
        list.add(new Channel<>(Entity.class, Entity::getXRot, (s, t) -> t.setXRot(s.getXRot())));
        list.add(new Channel<>(Entity.class, Entity::getYHeadRot, (s, t) -> t.setYHeadRot(s.getYHeadRot())));
        list.add(new Channel<>(LivingEntity.class, e -> e.yBodyRot, (s, t) -> t.setYBodyRot(s.yBodyRot)));
        list.add(new Channel<>(Entity.class, Entity::isShiftKeyDown, (s, t) -> t.setShiftKeyDown(s.isShiftKeyDown())));
        list.add(new Channel<>(Entity.class, Entity::isSprinting, (s, t) -> t.setSprinting(s.isSprinting())));
        list.add(new Channel<>(Entity.class, Entity::getPose, (s, t) -> t.setPose(s.getPose())));
        list.add(new Channel<>(Entity.class, Entity::isInvisible, (s, t) -> t.setInvisible(s.isInvisible())));
        list.add(new Channel<>(Entity.class, Entity::hasGlowingTag, (s, t) -> t.setGlowingTag(s.hasGlowingTag())));
        list.add(new Channel<>(LivingEntity.class, e -> e.hurtTime, (s, t) -> {
            t.hurtTime = s.hurtTime;
            t.hurtDuration = s.hurtDuration;
        }));
        list.add(new Channel<>(LivingEntity.class, e -> e.deathTime, (s, t) -> t.deathTime = s.deathTime));
        list.add(new Channel<>(LivingEntity.class, LivingEntity::getHealth, (s, t) -> t.setHealth(s.getHealth())));
        list.add(new Channel<>(LivingEntity.class, e -> e.getActiveEffects().stream().map(i -> i.getEffect().value()).collect(Collectors.toSet()),
                (s, t) -> {
                    for (MobEffectInstance effect : List.copyOf(t.getActiveEffects())) {
                        if (!s.hasEffect(effect.getEffect())) {
                            t.removeEffect(effect.getEffect());
                        }
                    }
                    for (MobEffectInstance effect : s.getActiveEffects()) {
                        if (!t.hasEffect(effect.getEffect())) {
                            t.forceAddEffect(new MobEffectInstance(effect), null);
                        }
                    }
                }));
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            list.add(new Channel<>(LivingEntity.class, e -> e.getItemBySlot(slot).copy(), (a, b) -> ItemStack.matches((ItemStack) a, (ItemStack) b),
                    (s, t) -> t.setItemSlot(slot, s.getItemBySlot(slot).copy())));
        }
        list.add(new Channel<>(Player.class, p -> p.isCreative() ? GameType.CREATIVE : p.isSpectator() ? GameType.SPECTATOR : GameType.SURVIVAL,
                (s, t) -> t.setGameMode(s.isCreative() ? GameType.CREATIVE : s.isSpectator() ? GameType.SPECTATOR : GameType.SURVIVAL)));
        return list;
    }

    /** one synced value: read on the server entity, compared with the last one, copied onto the twin */
    private record Channel<E extends Entity>(Class<E> type, Function<E, Object> reader, BiPredicate<Object, Object> sameness,
                                             BiConsumer<E, E> copier) {
        Channel(Class<E> type, Function<E, Object> reader, BiConsumer<E, E> copier) {
            this(type, reader, Objects::equals, copier);
        }

        @Nullable
        Object read(Entity source) {
            return type.isInstance(source) ? reader.apply(type.cast(source)) : null;
        }

        boolean same(@Nullable Object last, Object now) {
            return last != null && sameness.test(last, now);
        }

        void copy(Entity source, Entity twin) {
            if (type.isInstance(twin)) {
                copier.accept(type.cast(source), type.cast(twin));
            }
        }
    }

    /** stand-in for the game's LevelLightEngine: light comes from the level's stand-in light */
    public final class LightEngine {
        public LayerListener getLayerListener(LightLayer layer) {
            return new LayerListener(layer);
        }
    }

    /** stand-in for the game's LayerLightEventListener */
    public final class LayerListener {
        private final LightLayer layer;

        LayerListener(LightLayer layer) {
            this.layer = layer;
        }

        public int getLightValue(BlockPos pos) {
            return getBrightness(layer, pos);
        }
    }
}

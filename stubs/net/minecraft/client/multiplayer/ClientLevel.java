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

public class ClientLevel extends Level {
    private static final List<Channel<?>> CHANNELS = new ArrayList<>();
    // per twin id: the server values last copied, so only what changed on the server is copied again
    private final Map<Integer, Object[]> lastSynced = new HashMap<>();

    static {
        add(Entity.class, Entity::position, (s, t) -> t.setPos(s.position()));
        add(Entity.class, Entity::getYRot, (s, t) -> t.setYRot(s.getYRot()));
        add(Entity.class, Entity::getXRot, (s, t) -> t.setXRot(s.getXRot()));
        add(Entity.class, Entity::getYHeadRot, (s, t) -> t.setYHeadRot(s.getYHeadRot()));
        add(Entity.class, Entity::isShiftKeyDown, (s, t) -> t.setShiftKeyDown(s.isShiftKeyDown()));
        add(Entity.class, Entity::isSprinting, (s, t) -> t.setSprinting(s.isSprinting()));
        add(Entity.class, Entity::getPose, (s, t) -> t.setPose(s.getPose()));
        add(Entity.class, Entity::isInvisible, (s, t) -> t.setInvisible(s.isInvisible()));
        add(Entity.class, Entity::hasGlowingTag, (s, t) -> t.setGlowingTag(s.hasGlowingTag()));
        add(Entity.class, Entity::getTeamName, (s, t) -> t.setTeam(s.getTeamName()));
        add(LivingEntity.class, e -> e.yBodyRot, (s, t) -> t.setYBodyRot(s.yBodyRot));
        add(LivingEntity.class, e -> e.hurtTime, (s, t) -> {
            t.hurtTime = s.hurtTime;
            t.hurtDuration = s.hurtDuration;
        });
        add(LivingEntity.class, LivingEntity::getHealth, (s, t) -> t.setHealth(s.getHealth()));
        // Only the set of effects is compared, so a change of amplifier or duration alone is not
        // copied.
        add(LivingEntity.class, e -> e.getActiveEffects().stream().map(i -> i.getEffect().value()).collect(Collectors.toSet()), (s, t) -> {
            for (MobEffectInstance i : List.copyOf(t.getActiveEffects())) if (!s.hasEffect(i.getEffect())) t.removeEffect(i.getEffect());
            for (MobEffectInstance i : s.getActiveEffects()) if (!t.hasEffect(i.getEffect())) t.forceAddEffect(new MobEffectInstance(i), null);
        });
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            add(LivingEntity.class, e -> e.getItemBySlot(slot).copy(), (s, t) -> t.setItemSlot(slot, s.getItemBySlot(slot).copy()));
        }
        add(Player.class, ClientLevel::mode, (s, t) -> t.setGameMode(mode(s)));
    }

    // stand-in ctor: no connection, dimension or chunk cache
    public ClientLevel() {
        super(true);
    }

    private static GameType mode(Player p) {
        return p.isCreative() ? GameType.CREATIVE : p.isSpectator() ? GameType.SPECTATOR : GameType.SURVIVAL;
    }

    private static <E extends Entity> void add(Class<E> type, Function<E, Object> reader, BiConsumer<E, E> copier) {
        CHANNELS.add(new Channel<>(type, reader, copier));
    }

    // recorded like any level's, and built through the particle engine when this is the client's level
    @Override
    public void addParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super.addParticle(options, x, y, z, xSpeed, ySpeed, zSpeed);
        if (Minecraft.getInstance().level == this) Minecraft.getInstance().particleEngine.createParticle(options, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    // stand-in: the level is its own light engine; light comes from the level's stand-in light
    public ClientLevel getLightEngine() {
        return this;
    }

    public LayerListener getLayerListener(LightLayer layer) {
        return pos -> getBrightness(layer, pos);
    }

    public interface LayerListener {
        int getLightValue(BlockPos pos);
    }

    // stand-in for the game's entity packets: holds a twin (same id and UUID) of every server entity, drops twins whose entity
    // is gone; a twin takes only values that changed on the server since the last sync, so what client code sets stays until then
    public void syncFrom(Level server, UUID localPlayerUuid) {
        setGameTime(server.getGameTime());
        Set<Integer> present = new HashSet<>();
        LocalPlayer local = null;
        for (Entity source : server.getAllEntities()) {
            Entity twin = getEntity(source.getId());
            if (twin == null) {
                twin = source instanceof Player p ? p.getUUID().equals(localPlayerUuid) ? new LocalPlayer(this, p.getScoreboardName())
                        : new RemotePlayer(this, p.getScoreboardName()) : source.getType().create(this);
                if (twin == null) continue;
                twin.setId(source.getId());
                twin.setUUID(source.getUUID());
                // A dropped twin's id keeps its entry, so clearing it makes every channel copy
                // onto the new twin.
                lastSynced.remove(twin.getId());
                copyChanged(source, twin);
                if (!addFreshEntity(twin)) continue;
            } else {
                copyChanged(source, twin);
            }
            present.add(twin.getId());
            if (twin instanceof LocalPlayer p && source.getUUID().equals(localPlayerUuid)) local = p;
        }
        for (Entity twin : List.copyOf(entities)) {
            if (!present.contains(twin.getId())) {
                twin.remove(Entity.RemovalReason.DISCARDED);
                entities.remove(twin);
            }
        }
        // The player becomes null when the server holds no entity with the local UUID.
        if (Minecraft.getInstance().level == this) Minecraft.getInstance().player = local;
    }

    private void copyChanged(Entity source, Entity twin) {
        Object[] last = lastSynced.get(twin.getId()), now = new Object[CHANNELS.size()];
        for (int i = 0; i < now.length; i++) {
            Channel<?> c = CHANNELS.get(i);
            now[i] = c.read(source);
            // A null read is never copied; stacks compare with ItemStack.matches, other values
            // with equals.
            if (now[i] != null && (last == null || !(now[i] instanceof ItemStack a && last[i] instanceof ItemStack b ? ItemStack.matches(a, b) : Objects.equals(last[i], now[i])))) {
                c.copy(source, twin);
            }
        }
        lastSynced.put(twin.getId(), now);
    }

    // one synced value: read on the server entity, compared with the last one, copied onto the twin
    private record Channel<E extends Entity>(Class<E> type, Function<E, Object> reader, BiConsumer<E, E> copier) {
        Object read(Entity e) {
            return type.isInstance(e) ? reader.apply(type.cast(e)) : null;
        }

        void copy(Entity s, Entity t) {
            copier.accept(type.cast(s), type.cast(t));
        }
    }
}

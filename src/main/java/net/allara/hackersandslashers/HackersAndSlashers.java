/*
 * Wires the mod into the game at load: the constructor hooks each setup class onto the mod bus,
 * registers the server and client config wrappers with AutoConfig and keeps the server partition
 * in a static field, then subscribes five listeners. Three listeners sit on the mod bus (common
 * setup, network payloads, player attributes) and two on the game bus (datapack reload listeners,
 * commands). Common setup runs after the constructor and fills DamageManager's critical-hit list
 * and the compat hooks. The client entry class reads the client config holder, so the AutoConfig
 * registrations here have to happen before it is constructed.
 */
package net.allara.hackersandslashers;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;
import me.shedaniel.autoconfig.serializer.PartitioningSerializer;
import net.allara.hackersandslashers.common.network.packets.C2S_PacketServerBashExecute;
import net.allara.hackersandslashers.common.network.packets.C2S_PacketServerParryExecute;
import net.allara.hackersandslashers.common.network.packets.S2C_PacketDamageFlashEffect;
import net.allara.hackersandslashers.common.network.packets.S2C_PacketPlayCameraShake;
import net.allara.hackersandslashers.common.network.packets.S2C_PacketPutShadowFormTimeout;
import net.allara.hackersandslashers.common.network.packets.S2C_PacketSpawnAttackParticle;
import net.allara.hackersandslashers.common.network.packets.S2C_PacketSpawnCritParticle;
import net.allara.hackersandslashers.common.network.packets.S2C_PacketUpdateClientTargetData;
import net.allara.hackersandslashers.common.setup.ModAttributes;
import net.allara.hackersandslashers.common.setup.ModDataAttachments;
import net.allara.hackersandslashers.common.setup.ModDataComponents;
import net.allara.hackersandslashers.common.setup.ModMobEffects;
import net.allara.hackersandslashers.common.setup.ModParticles;
import net.allara.hackersandslashers.common.setup.ModSounds;
import net.allara.hackersandslashers.compat.CompatLoader;
import net.allara.hackersandslashers.config.ClientConfigWrapper;
import net.allara.hackersandslashers.config.ServerConfig;
import net.allara.hackersandslashers.config.ServerConfigWrapper;
import net.allara.hackersandslashers.datapacks.MobBehaviorOverrideLoader;
import net.allara.hackersandslashers.datapacks.WeaponStatOverrideLoader;
import net.allara.hackersandslashers.impl.combat.critical.logic.HeadshotLogic;
import net.allara.hackersandslashers.impl.combat.critical.logic.RiposteLogic;
import net.allara.hackersandslashers.impl.combat.critical.logic.SneakAttackLogic;
import net.allara.hackersandslashers.impl.manager.DamageManager;
import net.allara.hackersandslashers.utils.FancyLogger;
import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(HackersAndSlashers.MODID)
public class HackersAndSlashers {
    public static final String MODID = "hackersandslashers";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    /**
     * Set in the constructor, so it is ready before any event reaches the mod.
     */
    public static ServerConfig serverConfig;

    /**
     * Each setup class gets the mod bus so its entries are hooked before registration events fire
     * on that bus.
     */
    public HackersAndSlashers(IEventBus modBus, ModContainer container) {
        ModMobEffects.register(modBus);
        ModParticles.register(modBus);
        ModSounds.register(modBus);
        ModAttributes.register(modBus);
        ModDataAttachments.register(modBus);
        ModDataComponents.register(modBus);

        // Both wrappers share one config name; the partitioning serializer writes each category
        // to its own file.
        AutoConfig.register(ServerConfigWrapper.class, PartitioningSerializer.wrap(GsonConfigSerializer::new));
        AutoConfig.register(ClientConfigWrapper.class, PartitioningSerializer.wrap(GsonConfigSerializer::new));
        // getConfigHolder only works for a class already passed to AutoConfig.register, so this
        // line must stay after the registration above.
        serverConfig = AutoConfig.getConfigHolder(ServerConfigWrapper.class).getConfig().serverConfig;

        // Lifecycle, payload and attribute-modification events are fired on the mod bus, while
        // reload and command events go to NeoForge.EVENT_BUS, so each listener must be added to
        // the bus its event is posted on.
        modBus.addListener(HackersAndSlashers::commonSetup);
        modBus.addListener(HackersAndSlashers::registerPayloads);
        modBus.addListener(HackersAndSlashers::addPlayerAttributes);
        NeoForge.EVENT_BUS.addListener(HackersAndSlashers::addReloadListeners);
        NeoForge.EVENT_BUS.addListener(HackersAndSlashers::registerCommands);
    }

    private static void commonSetup(FMLCommonSetupEvent event) {
        // Runs once at common setup, after all mods are constructed, rather than in the
        // constructor.
        CompatLoader.registerCompat();
        // Registration order is the order DamageManager checks them in.
        DamageManager.registerCritical(new HeadshotLogic());
        DamageManager.registerCritical(new SneakAttackLogic());
        DamageManager.registerCritical(new RiposteLogic());
    }

    private static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // "1" is the network version of this payload set; a peer declaring a different version is
        // treated as incompatible.
        PayloadRegistrar registrar = event.registrar("1");
        // Six payloads flow server to client (camera shake, particles, damage flash, shadow-form
        // timeout, target data) and two client to server; each direction's handler only runs on
        // the receiving side.
        registrar.playToClient(S2C_PacketPlayCameraShake.TYPE, S2C_PacketPlayCameraShake.STREAM_CODEC, S2C_PacketPlayCameraShake::handle);
        registrar.playToClient(S2C_PacketSpawnCritParticle.TYPE, S2C_PacketSpawnCritParticle.STREAM_CODEC, S2C_PacketSpawnCritParticle::handle);
        registrar.playToClient(S2C_PacketSpawnAttackParticle.TYPE, S2C_PacketSpawnAttackParticle.STREAM_CODEC, S2C_PacketSpawnAttackParticle::handle);
        registrar.playToClient(S2C_PacketDamageFlashEffect.TYPE, S2C_PacketDamageFlashEffect.STREAM_CODEC, S2C_PacketDamageFlashEffect::handle);
        registrar.playToClient(S2C_PacketPutShadowFormTimeout.TYPE, S2C_PacketPutShadowFormTimeout.STREAM_CODEC, S2C_PacketPutShadowFormTimeout::handle);
        registrar.playToClient(S2C_PacketUpdateClientTargetData.TYPE, S2C_PacketUpdateClientTargetData.STREAM_CODEC, S2C_PacketUpdateClientTargetData::handle);
        registrar.playToServer(C2S_PacketServerBashExecute.TYPE, C2S_PacketServerBashExecute.STREAM_CODEC, C2S_PacketServerBashExecute::handle);
        // This is the payload Parry.triggerDefensive and Parry.cancel send, carrying the window
        // length or 0.
        registrar.playToServer(C2S_PacketServerParryExecute.TYPE, C2S_PacketServerParryExecute.STREAM_CODEC, C2S_PacketServerParryExecute::handle);
    }

    private static void addPlayerAttributes(EntityAttributeModificationEvent event) {
        // Without this the player type has no SNEAKINESS attribute, and looking it up on a player
        // yields null.
        event.add(EntityType.PLAYER, ModAttributes.SNEAKINESS);
    }

    private static void addReloadListeners(AddReloadListenerEvent event) {
        // Both loaders run on every datapack load and reload; Parry reads
        // WeaponStatOverrideLoader.INSTANCE for per-item parry cooldown and stagger length.
        event.addListener(MobBehaviorOverrideLoader.INSTANCE);
        event.addListener(WeaponStatOverrideLoader.INSTANCE);
    }

    private static void registerCommands(RegisterCommandsEvent event) {
        // Fired whenever the server builds its command tree, so FancyLogger's commands are
        // re-added after each rebuild.
        FancyLogger.register(event.getDispatcher());
    }
}

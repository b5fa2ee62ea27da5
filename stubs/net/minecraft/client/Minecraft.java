// Stand-in for the game's Minecraft client: the client's world, player, options and renderers, ticked by the host; nothing is drawn.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer player;
    public ClientLevel level;
    public final Options options = new Options();
    public final GameRenderer gameRenderer = new GameRenderer();
    public final Font font = new Font();
    public final ParticleEngine particleEngine = new ParticleEngine();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

    public static Minecraft getInstance() {
        if (instance == null) {
            instance = new Minecraft();
            instance.entityRenderDispatcher.createStandInRenderers();
        }
        return instance;
    }

    public RenderBuffers renderBuffers() {
        return renderBuffers;
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }

    // stand-in client tick: ClientTickEvent.Pre, client entities age, particles tick, ClientTickEvent.Post
    public void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        // Only tickCount advances here, while the game runs each entity's own tick.
        if (level != null) for (Entity e : level.getAllEntities()) e.tickCount++;
        particleEngine.tick();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    // stand-in: switch to a new client level (no player until the level syncs one)
    public void setLevel(ClientLevel level) {
        this.level = level;
        player = null;
        particleEngine.particles.clear();
    }
}

// Stand-in for Minecraft's Minecraft (not the game's code): the client; joins a server player, ticks it, its particles and the tick event, records frames.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.level.ServerPlayer;

/**
 * The window is fixed at 427 by 240 scaled pixels, and a client joins by wiring a server player in
 * directly rather than over a network.
 */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    public MultiPlayerGameMode gameMode;
    public final Gui gui = new Gui();
    public final GameRenderer gameRenderer = new GameRenderer(854, 480);
    public ParticleEngine particleEngine;
    private final Window window = new Window(427, 240);
    private final TextureManager textureManager = new TextureManager();
    private final ModelManager modelManager = new ModelManager();
    private final SoundManager soundManager = new SoundManager();
    private ClientPacketListener connection;

    public static Minecraft getInstance() { return INSTANCE; }

    public Window getWindow() { return window; }

    public ClientPacketListener getConnection() { return connection; }

    public TextureManager getTextureManager() { return textureManager; }

    public ModelManager getModelManager() { return modelManager; }

    public SoundManager getSoundManager() { return soundManager; }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }

    // Stand-in: joins the given server player; every packet the server sends it reaches this client.
    public void connect(ServerPlayer serverPlayer) {
        connection = new ClientPacketListener(this, serverPlayer);
        level = new ClientLevel(serverPlayer.serverLevel());
        player = new LocalPlayer(level, connection);
        particleEngine = new ParticleEngine(level);
        gameMode = new MultiPlayerGameMode(this, connection);
        screen = null;
        serverPlayer.connection.client = connection::handle;
    }

    /**
     * Only the player, the particles and END_CLIENT_TICK run here. The game also fires
     * START_CLIENT_TICK and ticks its level, screens and game mode.
     */
    public void tick() {
        if (player != null) player.tick();
        if (particleEngine != null) particleEngine.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    // Stand-in for one frame: the HUD, then the open screen, recorded on a new window-sized extractor.
    public GuiGraphicsExtractor renderFrame() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(window.getGuiScaledWidth(), window.getGuiScaledHeight());
        gui.render(graphics, DeltaTracker.ZERO);
        if (screen != null) screen.extractContents(graphics, 0, 0, 0f);
        return graphics;
    }
}

// Stand-in for Minecraft 1.21.1's Minecraft: the client side of a single-player game in this JVM.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public Level level;
    public Player player;
    public Screen screen;
    // The server's player for this client: what the client sends reaches the server as it.
    public ServerPlayer serverPlayer;

    public static Minecraft getInstance() { return INSTANCE; }

    public void setScreen(Screen screen) {
        this.screen = screen;
        // Always 427 by 240 here, unlike Minecraft, which uses the window's scaled GUI size.
        if (screen != null) screen.init(this, 427, 240);
    }

    // Joins the server player's game: a fresh client level, and a client player sharing its inventory.
    public void join(ServerPlayer serverPlayer) {
        this.serverPlayer = serverPlayer;
        level = new Level(true);
        player = new Player(level, serverPlayer.getInventory());
        screen = null;
    }
}

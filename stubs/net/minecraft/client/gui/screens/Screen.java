// Stand-in for Minecraft 1.21.1's Screen: its widgets, kept in children().
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width, height;
    private final List<Object> children = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        children.clear();
        init();
    }

    protected void init() {}
    /**
     * Here the widget is only recorded; Minecraft also adds it to the renderables and narratables.
     */
    protected <T> T addRenderableWidget(T widget) { children.add(widget); return widget; }
    public List<Object> children() { return children; }
    public void onClose() { minecraft.setScreen(null); }
}

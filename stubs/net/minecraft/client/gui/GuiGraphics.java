// Stand-in for Minecraft 1.21.1's GuiGraphics: drawing is a no-op.
package net.minecraft.client.gui;

public class GuiGraphics {
    public void fill(int minX, int minY, int maxX, int maxY, int color) {}
}

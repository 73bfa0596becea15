// Stand-in for Minecraft 1.21.1's Style: only its colour.
package net.minecraft.network.chat;

public record Style(TextColor getColor) {
    public static final Style EMPTY = new Style(null);
    public Style withColor(int rgb) { return new Style(TextColor.fromRgb(rgb)); }
    public Style withColor(TextColor color) { return new Style(color); }
}

// Stand-in for Minecraft 1.21.1's Button.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
    private final OnPress onPress;

    private Button(OnPress onPress) { this.onPress = onPress; }

    public static Builder builder(Component message, OnPress onPress) { return new Builder(onPress); }
    public void onPress() { onPress.onPress(this); }

    public interface OnPress { void onPress(Button button); }

    public record Builder(OnPress onPress) {
        /**
         * Here bounds ignores its arguments; Minecraft's sets the button's position and size.
         */
        public Builder bounds(int x, int y, int width, int height) { return this; }
        public Button build() { return new Button(onPress); }
    }
}

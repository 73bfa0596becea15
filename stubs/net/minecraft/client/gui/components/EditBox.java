// Stand-in for Minecraft 1.21.1's EditBox: a text field.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox {
    private String value = "";

    public EditBox(Font font, int x, int y, int width, int height, Component message) {}

    public String getValue() { return value; }
    /**
     * No 32-character default limit truncates the value here, unlike Minecraft.
     */
    public void setValue(String value) { this.value = value; }
}

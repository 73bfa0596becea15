// Stand-in for Minecraft 1.21.1's Component: text, style and appended siblings; a translatable reads as its key.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public class Component {
    private final String text;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    private Component(String text) { this.text = text; }
    public static Component literal(String text) { return new Component(text); }
    public static Component translatable(String key) { return new Component(key); }

    public Component append(Component sibling) { siblings.add(sibling); return this; }
    public Component withStyle(UnaryOperator<Style> change) { style = change.apply(style); return this; }

    public String getString() {
        StringBuilder out = new StringBuilder(text);
        for (Component sibling : siblings) out.append(sibling.getString());
        return out.toString();
    }
}

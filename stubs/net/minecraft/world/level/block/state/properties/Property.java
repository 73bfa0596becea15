// Stand-in for Minecraft 1.21.1's Property.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public abstract class Property<T> {
    private final String name;
    protected Property(String name) { this.name = name; }
    public abstract List<T> getPossibleValues();
}

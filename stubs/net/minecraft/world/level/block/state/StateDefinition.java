// Stand-in for Minecraft 1.21.1's StateDefinition: its builder collects a block's properties.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition {
    public static class Builder<O, S> {
        private final Map<Property<?>, Object> values = new HashMap<>();

        public Builder<O, S> add(Property<?>... properties) {
            for (Property<?> property : properties) values.put(property, property.getPossibleValues().getFirst());
            return this;
        }

        // The state with each property at its first value.
        public BlockState any(Block block) { return new BlockState(block, values); }
    }
}

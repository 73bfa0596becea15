// Stand-in for NeoForge 21.1's RegisterColorHandlersEvent: the handlers are kept by block or item.
package net.neoforged.neoforge.client.event;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;

public abstract class RegisterColorHandlersEvent extends Event {
    public static class Block extends RegisterColorHandlersEvent {
        public static final Map<net.minecraft.world.level.block.Block, BlockColor> HANDLERS = new HashMap<>();
        public void register(BlockColor color, net.minecraft.world.level.block.Block... blocks) { for (var block : blocks) HANDLERS.put(block, color); }
    }

    public static class Item extends RegisterColorHandlersEvent {
        public static final Map<net.minecraft.world.item.Item, ItemColor> HANDLERS = new HashMap<>();
        public void register(ItemColor color, ItemLike... items) { for (ItemLike item : items) HANDLERS.put(item.asItem(), color); }
    }
}

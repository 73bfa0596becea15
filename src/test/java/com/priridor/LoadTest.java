package com.priridor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.Test;

class LoadTest {
    private final Game game = new Game();

    @Test
    void loadingRegistersEverything() {
        assertEquals(65, PririDor.BLOCKS.getEntries().size());
        assertEquals(66, PririDor.ITEMS.getEntries().size());
        for (var registry : List.of(PririDor.BLOCKS, PririDor.ITEMS, PririDor.BLOCK_ENTITIES, PririDor.MENUS, PririDor.DATA_COMPONENTS, PririDor.CREATIVE_TAB))
            registry.getEntries().forEach(holder -> assertNotNull(holder.get(), holder.getId().toString()));
        assertEquals("priridor:solid_light_blue_dark", PririDor.BLOCKS.getEntries().stream().skip(13).findFirst().orElseThrow().getId().toString());
        assertEquals(256, PririDor.COLOR_BRUSH.get().getMaxDamage());
        assertSame(PririDor.COLOR_BLOCK_ITEM.get(), PririDor.COLOR_BLOCK.get().asItem());
        for (Block[] shades : PririDor.SOLID_COLOR_BLOCKS)
            for (Block block : shades) assertNotNull(block.asItem());
    }

    @Test
    void creativeTabShowsBlockSolidAndBrush() {
        var tab = PririDor.PRIRIDOR_TAB.get();
        assertEquals(List.of(PririDor.COLOR_BLOCK_ITEM.get(), PririDor.SOLID_COLOR_BLOCKS[0][3].asItem(), PririDor.COLOR_BRUSH.get()),
                tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
        assertSame(PririDor.COLOR_BLOCK_ITEM.get(), tab.getIconItem().getItem());
        assertEquals("itemGroup.priridor", tab.getDisplayName().getString());
    }
}

/*
 * Checks what loading the mod produces: register sizes and non-null holders, a fixed registration
 * order, brush durability, block-item links and the creative tab's contents. It also checks that
 * building the mod for a dedicated server attaches no block colour handler.
 */
package com.priridor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.color.block.BlockColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import org.junit.jupiter.api.Test;

class LoadTest {
    /**
     * Constructing Game loads the mod before each test.
     */
    private final Game game = new Game();

    @Test
    void loadingRegistersEverything() {
        assertEquals(65, PririDor.BLOCKS.getEntries().size());
        assertEquals(66, PririDor.ITEMS.getEntries().size());
        for (var registry : List.of(PririDor.BLOCKS, PririDor.ITEMS, PririDor.BLOCK_ENTITIES, PririDor.MENUS, PririDor.DATA_COMPONENTS, PririDor.CREATIVE_TAB))
            registry.getEntries().forEach(holder -> assertNotNull(holder.get(), holder.getId().toString()));
        // The fourteenth block's id pins the registration order, so reordering blocks or dyes
        // breaks this assertion.
        assertEquals("priridor:solid_light_blue_dark", PririDor.BLOCKS.getEntries().stream().skip(13).findFirst().orElseThrow().getId().toString());
        assertEquals(256, PririDor.COLOR_BRUSH.get().getMaxDamage());
        assertSame(PririDor.COLOR_BLOCK_ITEM.get(), PririDor.COLOR_BLOCK.get().asItem());
        for (Block[] shades : PririDor.SOLID_COLOR_BLOCKS)
            for (Block block : shades) assertNotNull(block.asItem());
    }

    @Test
    void dedicatedServerRegistersNoClientHandlers() {
        IEventBus bus = BusBuilder.builder().build();
        // Only the constructor runs as a dedicated server. The finally block restores CLIENT so
        // that a throwing constructor cannot leave later tests on the server side.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        try { new PririDor(bus, new ModContainer(PririDor.MODID)); } finally { FMLEnvironment.dist = Dist.CLIENT; }
        // The posted event fails the test from its register method, so passing shows that nothing
        // subscribed on this bus tried to register a block tint.
        bus.post(new RegisterColorHandlersEvent.Block() {
            @Override public void register(BlockColor color, net.minecraft.world.level.block.Block... blocks) { fail("client-only handler registered on a dedicated server"); }
        });
    }

    @Test
    void creativeTabShowsBlockSolidAndBrush() {
        var tab = PririDor.PRIRIDOR_TAB.get();
        // The tab lists exactly these three items, in this order.
        assertEquals(List.of(PririDor.COLOR_BLOCK_ITEM.get(), PririDor.SOLID_COLOR_BLOCKS[0][3].asItem(), PririDor.COLOR_BRUSH.get()),
                tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
        assertSame(PririDor.COLOR_BLOCK_ITEM.get(), tab.getIconItem().getItem());
        assertEquals("itemGroup.priridor", tab.getDisplayName().getString());
    }
}

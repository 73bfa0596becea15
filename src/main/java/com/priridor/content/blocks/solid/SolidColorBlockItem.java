package com.priridor.content.blocks.solid;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

/**
 * Item of one solid colour block, named from the shade and dye Chinese tables of DyeColors.
 */
public class SolidColorBlockItem extends BlockItem
{
    public SolidColorBlockItem( Block block, Item.Properties properties ) {
        super( block, properties );
    }

    @Override
    public Component getName( ItemStack stack ) {
        // The cast holds only for SolidColorBlock; any other block throws ClassCastException here.
        var block = (SolidColorBlock) getBlock();
        // Shade prefix, then dye name; both indexes must lie inside the tables.
        return Component.literal( DyeColors.SHADE_NAMES_CN[block.shade] + DyeColors.DYE_NAMES_CN[block.colour] + "纯色方块" );
    }
}

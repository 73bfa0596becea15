// Stand-in for Minecraft 1.21.1's Inventory: the main-hand and off-hand stacks.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    // Indexed by InteractionHand's ordinal.
    public final ItemStack[] hands = { ItemStack.EMPTY, ItemStack.EMPTY };
}

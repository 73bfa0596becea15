// Stand-in for Minecraft 1.21.1's Item.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxDamage;

    public Item(Properties properties) { this.maxDamage = properties.durability; }

    @Override public Item asItem() { return this; }
    public int getMaxDamage() { return maxDamage; }
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.pass(player.getItemInHand(hand)); }
    /**
     * Always false here; Minecraft's default shows foil when the stack is enchanted.
     */
    public boolean isFoil(ItemStack stack) { return false; }
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {}
    // Names are not looked up by the stand-in: the class name stands for the translated name.
    public Component getName(ItemStack stack) { return Component.translatable(getClass().getSimpleName()); }

    public interface TooltipContext {}

    public static class Properties {
        private int durability;
        public Properties durability(int durability) { this.durability = durability; return this; }
    }
}

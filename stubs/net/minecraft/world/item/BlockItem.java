// Stand-in for Minecraft 1.21.1's BlockItem.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() { return block; }

    // Sets the block (making its block entity), then lets the item apply the stack's data.
    public InteractionResult place(Level level, Player player, BlockPos pos, ItemStack stack) {
        BlockState state = block.defaultBlockState();
        level.setBlock(pos, state, 11);
        updateCustomBlockEntityTag(pos, level, player, stack, state);
        return InteractionResult.SUCCESS;
    }

    /**
     * Returns false and applies nothing, where Minecraft copies the stack's block-entity data into
     * the placed block entity.
     */
    protected boolean updateCustomBlockEntityTag(BlockPos pos, Level level, @Nullable Player player, ItemStack stack, BlockState state) { return false; }
}

// Stand-in for Minecraft 1.21.1's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) { super(level, new Inventory()); }

    // What ServerPlayerGameMode.destroyBlock does: the block goes, then the block hears who broke it.
    public void destroyBlock(BlockPos pos) {
        BlockState state = level().getBlockState(pos);
        BlockEntity be = level().getBlockEntity(pos);
        level().setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        state.getBlock().playerDestroy(level(), this, pos, state, be, getMainHandItem());
    }
}

// Stand-in for Minecraft 1.21.1's Level: block states and block entities by position (none = air).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

public class Level implements LevelReader {
    private static final HolderLookup.Provider REGISTRIES = new HolderLookup.Provider() {};
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Player> players = new ArrayList<>();
    // Stacks dropped into the level.
    public final List<ItemStack> drops = new ArrayList<>();

    public Level(boolean clientSide) { this.clientSide = clientSide; }

    public boolean isClientSide() { return clientSide; }
    public List<Player> players() { return players; }
    @Override public HolderLookup.Provider registryAccess() { return REGISTRIES; }
    @Override public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    @Override public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    /**
     * Only a fixed Y range of -64 to 320 is checked here; Minecraft also requires the chunk at the
     * position to be loaded.
     */
    public boolean isLoaded(BlockPos pos) { return pos.getY() >= -64 && pos.getY() < 320; }
    public boolean mayInteract(Player player, BlockPos pos) { return true; }
    public LevelChunk getChunkAt(BlockPos pos) { return new LevelChunk(new ChunkPos(pos.getX() >> 4, pos.getZ() >> 4)); }

    // A new block gets a new block entity; a state change of the same block keeps it. Flag 2 sends the change to clients.
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Unlike Minecraft, which returns false outside build height or when the state is
        // unchanged, this stub always returns true and runs no neighbour updates, onPlace or
        // onRemove.
        BlockState oldState = getBlockState(pos);
        Block old = oldState.getBlock();
        if (state.getBlock() == Blocks.AIR) states.remove(pos);
        else states.put(pos, state);
        if ((flags & Block.UPDATE_CLIENTS) != 0) sendBlockUpdated(pos, oldState, state, flags);
        if (old == state.getBlock()) {
            BlockEntity be = blockEntities.get(pos);
            if (be != null) be.setBlockState(state);
            return true;
        }
        blockEntities.remove(pos);
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity be = entityBlock.newBlockEntity(pos, state);
            be.setLevel(this);
            blockEntities.put(pos, be);
        }
        return true;
    }

    // Renderer-side effects: no-ops.
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
    public void destroyBlockProgress(int breakerId, BlockPos pos, int progress) {}
}

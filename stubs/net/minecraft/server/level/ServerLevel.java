// Stand-in for Minecraft 1.21.1's ServerLevel: the server side, with scheduled block ticks.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private record ScheduledTick(BlockPos pos, Block block) {}
    private final List<ScheduledTick> scheduled = new ArrayList<>();

    public ServerLevel() { super(false); }

    /**
     * The delay is ignored: every scheduled tick runs at the next tick() call.
     */
    public void scheduleTick(BlockPos pos, Block block, int delay) { scheduled.add(new ScheduledTick(pos, block)); }

    // Runs the ticks scheduled so far on the blocks that are still in place.
    public void tick() {
        List<ScheduledTick> due = new ArrayList<>(scheduled);
        scheduled.clear();
        for (ScheduledTick tick : due) {
            BlockState state = getBlockState(tick.pos());
            if (state.getBlock() == tick.block()) state.tick(this, tick.pos(), RandomSource.create());
        }
    }
}

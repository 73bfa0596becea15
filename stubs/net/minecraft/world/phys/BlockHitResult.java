// Stand-in for Minecraft 1.21.1's BlockHitResult: the face hit and the block's position.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public record BlockHitResult(Direction getDirection, BlockPos getBlockPos) {}

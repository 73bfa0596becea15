// Stand-in for Minecraft 1.21.1's LevelChunk: only its position.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;

public record LevelChunk(ChunkPos getPos) {}

// Stand-in for Minecraft 1.21.1's LevelReader.
package net.minecraft.world.level;

import net.minecraft.core.HolderLookup;

public interface LevelReader extends BlockAndTintGetter {
    HolderLookup.Provider registryAccess();
}

// Stand-in for Minecraft 1.21.1's FeatureFlags: feature flags are not modelled.
package net.minecraft.world.flag;

public final class FeatureFlags {
    public static final FeatureFlags DEFAULT_FLAGS = new FeatureFlags();
}

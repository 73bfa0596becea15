// Stand-in for Minecraft 1.21.1's ResourceKey, naming a registry.
package net.minecraft.resources;

public record ResourceKey<T>(String location) {}

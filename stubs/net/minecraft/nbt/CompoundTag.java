// Stand-in for Minecraft 1.21.1's CompoundTag: the int and int-array entries the mod uses.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> entries = new HashMap<>();
    public boolean contains(String key) { return entries.containsKey(key); }
    public void putInt(String key, int value) { entries.put(key, value); }
    public int getInt(String key) { return entries.get(key) instanceof Integer i ? i : 0; }
    public void putIntArray(String key, int[] value) { entries.put(key, value); }
    public int[] getIntArray(String key) { return entries.get(key) instanceof int[] a ? a : new int[0]; }
}

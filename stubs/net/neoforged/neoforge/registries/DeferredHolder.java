// Stand-in for NeoForge 21.1's DeferredHolder: bound when its registry's RegisterEvent runs.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceLocation id;
    private final Supplier<? extends T> factory;
    private T value;

    DeferredHolder(ResourceLocation id, Supplier<? extends T> factory) { this.id = id; this.factory = factory; }

    void bind() { value = factory.get(); }
    public ResourceLocation getId() { return id; }

    @Override
    public T get() {
        // Throws IllegalStateException where NeoForge throws NullPointerException for an unbound
        // holder.
        if (value == null) throw new IllegalStateException("Registry object not bound yet: " + id);
        return value;
    }
}

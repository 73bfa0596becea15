/*
 * Runs the mod's loading, then prints to standard output each deferred register's size and ids,
 * the ids of the items the creative tab shows, and each registered payload with its flow
 * direction. The load call comes first because every print after it reads registers and a tab that
 * loading fills.
 */
package com.priridor.example;

import com.priridor.PririDor;

import java.util.stream.Collectors;

import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Loads the mod as NeoForge would (on the stand-in host) and prints what it registered. */
public class Example {
    public static void main(String[] args) throws Exception {
        ModLoader.load(PririDor.class);
        print("blocks", PririDor.BLOCKS);
        print("items", PririDor.ITEMS);
        print("block entity types", PririDor.BLOCK_ENTITIES);
        print("menus", PririDor.MENUS);
        print("data components", PririDor.DATA_COMPONENTS);
        print("creative tabs", PririDor.CREATIVE_TAB);
        System.out.println("priridor_tab shows: " + PririDor.PRIRIDOR_TAB.get().getDisplayItems().stream()
                .map(Example::itemId).collect(Collectors.joining(", ")));
        PayloadRegistrar.REGISTERED.forEach((type, registration) -> System.out.println("payload " + type.id() + " " + registration.flow()));
    }

    /**
     * Prints the entry count, then the ids comma-separated in the register's own iteration order.
     */
    private static void print(String what, DeferredRegister<?> register) {
        System.out.println(what + " (" + register.getEntries().size() + "): "
                + register.getEntries().stream().map(h -> h.getId().toString()).collect(Collectors.joining(", ")));
    }

    private static String itemId(ItemStack stack) {
        // Finds the ITEMS holder whose item is the very same instance as the stack's item.
        // orElseThrow throws if the tab shows an item that is not registered there.
        return PririDor.ITEMS.getEntries().stream().filter(h -> h.get() == stack.getItem()).map(DeferredHolder::getId).findFirst().orElseThrow().toString();
    }
}

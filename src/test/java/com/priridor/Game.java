package com.priridor;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.fml.ModLoader;

/** The game around a test: the mod loaded as NeoForge loads it, a server level with one player, and the client that joined as it. */
class Game {
    /**
     * Distinct opaque colours per face index let a test tell faces apart: index 1 (UP) is
     * 0xFF000002.
     */
    static final List<Integer> COLORS = List.of(0xFF000001, 0xFF000002, 0xFF000003, 0xFF000004, 0xFF000005, 0xFF000006);
    final ServerLevel level = new ServerLevel();
    final ServerPlayer player = new ServerPlayer(level);
    final Minecraft client = Minecraft.getInstance();

    Game() {
        try {
            // Every Game loads the mod again, and each test class makes a new Game for every test.
            ModLoader.load(PririDor.class);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The client joins before the player is placed and shares the server player's inventory.
        client.join(player);
        player.setPos(0.5, 1.6, 0.5);
    }

    ItemStack hold(ItemStack stack) { player.setItemInHand(InteractionHand.MAIN_HAND, stack); return stack; }

    static BlockHitResult hit(BlockPos pos, Direction face) { return new BlockHitResult(face, pos); }
}

/*
 * Container menu for the color picker, with no slots. It records which hand opened it, an optional
 * target block and a brush flag. The two server-side constructors take these values directly. The
 * buffer constructor rebuilds the same values on the client from the extra data sent when the menu
 * opens.
 */
package com.priridor.content.blocks.color_block;

import com.priridor.PririDor;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class ColorPickerMenu extends AbstractContainerMenu {
    public final InteractionHand hand;
    public final boolean fromBlock;
    public final boolean isBrush;
    @Nullable public final BlockPos targetPos;

    public ColorPickerMenu(int id, Inventory inv, InteractionHand hand, @Nullable BlockPos targetPos) {
        this(id, inv, hand, targetPos, false);
    }

    public ColorPickerMenu(int id, Inventory inv, InteractionHand hand, @Nullable BlockPos targetPos, boolean isBrush) {
        super(PririDor.COLOR_PICKER_MENU.get(), id);
        this.hand = hand;
        this.targetPos = targetPos;
        // fromBlock is derived only from whether a target position was given.
        this.fromBlock = targetPos != null;
        this.isBrush = isBrush;
    }

    /**
     * Arguments are evaluated left to right: hand, a presence flag, the position only if that flag
     * is true, then an optional trailing brush flag that defaults to false when no bytes remain.
     * ColorBlockItem's data (hand, false) gives targetPos null and isBrush false.
     */
    public ColorPickerMenu(int id, Inventory inv, FriendlyByteBuf data) {
        this(id, inv, data.readEnum(InteractionHand.class),
            data.readBoolean() ? data.readBlockPos() : null,
            data.readableBytes() > 0 ? data.readBoolean() : false);
    }

    /**
     * There are no slots, so shift-clicking never moves anything.
     */
    @Override public ItemStack quickMoveStack(Player player, int slot) { return ItemStack.EMPTY; }
    @Override public boolean stillValid(Player player) { return true; }
}

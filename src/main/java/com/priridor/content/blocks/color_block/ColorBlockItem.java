/*
 * Item form of the color block. Sneak-using it opens the color picker for the held stack. Placing
 * it copies the stack's colors into the new block entity. Its glint and tooltip reflect the stored
 * colors. The picker is opened with extra data written as hand then false, which ColorPickerMenu's
 * buffer constructor decodes as "no target block, not a brush".
 */
package com.priridor.content.blocks.color_block;

import com.priridor.PririDor;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class ColorBlockItem extends BlockItem {
    public ColorBlockItem(Block block, Item.Properties properties) { super(block, properties); }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Only the sneaking case is handled here; otherwise normal BlockItem use runs.
        if (player.isShiftKeyDown()) {
            if (!level.isClientSide()) {
                // Resets the static fields that ColorSyncPacket.handle sets, so this picker
                // session is marked as item-based and not brush mode.
                ColorSyncPacket.BLOCK_POS = null;
                ColorSyncPacket.IS_BRUSH = false;
                // Buffer order must match ColorPickerMenu(int, Inventory, FriendlyByteBuf): the
                // hand enum, then false so no position is read; with no bytes left, isBrush
                // becomes false.
                player.openMenu(
                    new SimpleMenuProvider((id, inv, p) -> new ColorPickerMenu(id, inv, hand, null), Component.translatable("block.priridor.color_block")),
                    buf -> { buf.writeEnum(hand); buf.writeBoolean(false); });
            }
            // Returned on both sides so the client also treats the use as consumed.
            return InteractionResultHolder.success(stack);
        }
        return super.use(level, player, hand);
    }

    @Override
    protected boolean updateCustomBlockEntityTag(BlockPos pos, Level level, @Nullable Player player, ItemStack stack, BlockState state) {
        // Server only, and only when a ColorBlockEntity exists at the placed position.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof ColorBlockEntity be) {
            List<Integer> faces = stack.get(PririDor.FACE_COLORS.get());
            // A FACE_COLORS list of exactly six wins; any other size falls back to the single
            // COLOR component. With neither, the entity keeps its current colors.
            if (faces != null && faces.size() == 6) {
                for (int i=0;i<6;i++) be.setFaceColor(i, faces.get(i));
            } else {
                Integer single = stack.get(PririDor.COLOR.get());
                if (single != null) be.setAllFaces(single);
            }
            // UPDATE_CLIENTS sends the cycled state to clients so they refresh the newly colored
            // block.
            level.setBlock(pos, state.cycle(ColorBlock.UPDATED), Block.UPDATE_CLIENTS);
        }
        return super.updateCustomBlockEntityTag(pos, level, player, stack, state);
    }

    /**
     * Shows the glint whenever either component exists, even for a FACE_COLORS list that is not
     * six long.
     */
    @Override public boolean isFoil(ItemStack stack) { return stack.has(PririDor.FACE_COLORS.get()) || stack.has(PririDor.COLOR.get()); }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, flag);
        tooltip.add(Component.literal("拥有六个可配置颜色的面").withStyle(s->s.withColor(0xAAAAAA)));
        tooltip.add(Component.literal("手持时蹲下右键/空手右击调色方块打开调色盘").withStyle(s->s.withColor(0xAAAAAA)));
        tooltip.add(Component.translatable("tooltip.priridor.color_block.solid_tip").withStyle(s->s.withColor(0x8888FF)));
        // Labels follow index order DOWN, UP, NORTH, SOUTH, WEST, EAST.
        List<Integer> faces = stack.get(PririDor.FACE_COLORS.get());
        if (faces != null && faces.size() == 6) {
            String[] dirs = {"DOWN","UP","NORTH","SOUTH","WEST","EAST"};
            for (int i=0;i<6;i++) {
                int c = faces.get(i);
                // The alpha byte is masked off: 0x12345678 becomes "#345678", and -1 becomes
                // "#FFFFFF".
                String hex = "#" + String.format("%06X", c&0xFFFFFF);
                tooltip.add(Component.literal(" §7"+dirs[i]+" §f").append(Component.literal(hex).withStyle(s->s.withColor(TextColor.fromRgb(c&0xFFFFFF)))));
            }
        } else {
            // Shown for a missing list or one of the wrong size, even if COLOR is set.
            tooltip.add(Component.literal("§7尚未配置颜色").withStyle(s->s.withColor(0x888888)));
        }
    }
}

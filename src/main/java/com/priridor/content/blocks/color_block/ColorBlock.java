package com.priridor.content.blocks.color_block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

/**
 * The Color Block — a block whose six faces can each carry their own color.
 * <p>
 * Players open the {@link ColorPickerScreen} by right-clicking with empty hands, or use a color brush
 * to sample a face color or paint a single face.
 *
 * <h3>Key details</h3>
 * <ul>
 *   <li><b>UPDATED property:</b> its cycled value is sent in the block update issued from {@code tick}
 *     ({@code setBlock} flag 2) so nearby clients redraw the block.</li>
 *   <li><b>Color persistence:</b> colors are saved to the {@link ColorBlockEntity} on the server.
 *     On break and on pick-block they are copied to the item via {@code saveToItem()}.</li>
 * </ul>
 */
public class ColorBlock extends Block implements EntityBlock {

    /**
     * UPDATED has no meaning of its own; each tick flips it, so the state always differs and the
     * block update is actually sent.
     */
    public static final BooleanProperty UPDATED = BooleanProperty.create("updated");

    public ColorBlock(Properties properties) {
        super(properties);
        // New blocks start with UPDATED false; only tick() changes it.
        registerDefaultState(defaultBlockState().setValue(UPDATED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(UPDATED);
    }

    // ---- Scheduled tick ----------------------------------------------

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, net.minecraft.util.RandomSource random) {
        // Send a block update with the UPDATED value cycled so clients redraw the block
        level.setBlock(pos, state.cycle(UPDATED), Block.UPDATE_CLIENTS);
    }

    // ---- Right-click with empty hands: open color picker ----

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, net.minecraft.world.entity.player.Player player, BlockHitResult hit) {
        // Both hands must be empty; otherwise vanilla handling applies.
        if (player.getMainHandItem().isEmpty() && player.getOffhandItem().isEmpty()) {
            // The client only reports success so the arm swings. All reads and the menu opening
            // happen on the server.
            if (level.isClientSide()) return InteractionResult.SUCCESS;

            if (level.getBlockEntity(pos) instanceof ColorBlockEntity be) {
                // Snapshot of the six face colours in index order 0–5, the order the sync packet
                // carries.
                java.util.ArrayList<Integer> list = new java.util.ArrayList<>(6);
                for (int i = 0; i < 6; i++) {
                    list.add(be.getFaceColor(i));
                }

                ColorSyncPacket.IS_BRUSH = false;
                // Sent before openMenu; packets to one player arrive in send order.
                PacketDistributor.sendToPlayer((net.minecraft.server.level.ServerPlayer) player, new ColorSyncPacket(pos, list, null));

                player.openMenu(new SimpleMenuProvider(
                        (id, inv, p) -> new ColorPickerMenu(id, inv, net.minecraft.world.InteractionHand.MAIN_HAND, pos),
                        net.minecraft.network.chat.Component.translatable("block.priridor.color_block")
                ), buf -> {
                    // The extra-data order (hand, boolean, pos) must match what the
                    // ColorPickerMenu client constructor reads.
                    buf.writeEnum(net.minecraft.world.InteractionHand.MAIN_HAND);
                    buf.writeBoolean(true);
                    buf.writeBlockPos(pos);
                });
            }
            // SUCCESS is returned even with no block entity, so the click is consumed either way.
            return InteractionResult.SUCCESS;
        }
        return super.useWithoutItem(state, level, pos, player, hit);
    }

    // ---- Right-click with Color Brush (sample / apply) ----

    @Override
    protected net.minecraft.world.ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand, BlockHitResult hit) {
        // Only the brush is handled here. Other items fall through to useWithoutItem, which then
        // declines because a hand is not empty.
        if (stack.getItem() instanceof com.priridor.content.items.ColorBrushItem) {
            if (level.isClientSide()) return net.minecraft.world.ItemInteractionResult.SUCCESS;

            if (level.getBlockEntity(pos) instanceof ColorBlockEntity be) {
                // The face index is 0–5 in Direction 3D data value order, matching the tint index
                // used by the block colour handler.
                int faceIdx = hit.getDirection().get3DDataValue();

                int faceColor = be.getFaceColor(faceIdx);
                Integer brushColor = stack.get(com.priridor.PririDor.BRUSH_COLOR.get());

                // An unloaded brush samples the clicked face. A loaded brush paints, and its
                // colour is not cleared afterwards, so it keeps painting the same colour.
                if (brushColor == null) {
                    // Sample color
                    stack.set(com.priridor.PririDor.BRUSH_COLOR.get(), faceColor);

                    // Sync the changed brush stack to the client
                    ((net.minecraft.server.level.ServerPlayer) player).containerMenu.broadcastChanges();

                    // Send the sampled color to the client for no block, so its copy of this block keeps its colors
                    ColorSyncPacket.BLOCK_POS = null;
                    // The sync packet carries a six-entry list, so the single sampled colour is
                    // repeated for every slot.
                    java.util.List<Integer> cols = java.util.List.of(faceColor, faceColor, faceColor, faceColor, faceColor, faceColor);
                    PacketDistributor.sendToPlayer((net.minecraft.server.level.ServerPlayer) player, new ColorSyncPacket(ColorBlockApplyPacket.SENTINEL, cols, null));
                } else {
                    // Apply color
                    be.setFaceColor(faceIdx, brushColor);
                    be.applyColors(be.getFaceColors());
                    // Each painted face costs 1 durability.
                    stack.hurtAndBreak(1, (net.minecraft.server.level.ServerLevel) level, player, item -> {});
                }
            }
            return net.minecraft.world.ItemInteractionResult.SUCCESS;
        }
        return net.minecraft.world.ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    // ---- Block breaking (save colors to dropped item) ----

    @Override
    public void playerDestroy(Level level, net.minecraft.world.entity.player.Player player, BlockPos pos, BlockState state, @Nullable BlockEntity be, ItemStack tool) {
        // On the server the block is removed here and a stack carrying the face colours is dropped
        // in place of the normal drop. On the client the default path runs.
        if (!level.isClientSide() && be instanceof ColorBlockEntity cb) {
            level.setBlock(pos, net.minecraft.world.level.block.Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
            // Progress -1 clears this player's crack overlay at the now-empty position.
            level.destroyBlockProgress(player.getId(), pos, -1);
            ItemStack stack = new ItemStack(this);
            cb.saveToItem(stack, level.registryAccess());
            popResource(level, pos, stack);
        } else {
            super.playerDestroy(level, player, pos, state, be, tool);
        }
    }

    @Override
    public ItemStack getCloneItemStack(net.minecraft.world.level.LevelReader level, BlockPos pos, BlockState state) {
        // Pick-block copies carry the face colours, like broken-block drops.
        ItemStack stack = super.getCloneItemStack(level, pos, state);
        if (level.getBlockEntity(pos) instanceof ColorBlockEntity cb) {
            cb.saveToItem(stack, level.registryAccess());
        }
        return stack;
    }

    // ---- Block Entity ----

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ColorBlockEntity(pos, state);
    }

}

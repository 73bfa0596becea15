/*
 * Defines a solid decorative block whose colour and shade are fixed per block instance, so every
 * recolouring replaces the block at the position with the instance looked up by colour and shade.
 * Sneaking with an empty hand steps the shade. A brush either samples this block's colour into the
 * stack or paints the palette entry nearest the stored colour. A dye of the same colour steps the
 * shade, while a different dye keeps the shade and changes the colour. Breaking the block drops an
 * item of this exact block.
 */
package com.priridor.content.blocks.solid;

import com.priridor.PririDor;
import com.priridor.content.items.ColorBrushItem;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * One block instance exists per colour and shade pair. Recolouring swaps in a different block from
 * PririDor.getSolidBlock instead of changing state.
 */
public class SolidColorBlock extends Block
{
    public final int colour;
    public final int shade;

    public SolidColorBlock( Properties p, int col, int sh ) {
        super( p );
        this.colour = col;
        this.shade  = sh;
    }

    // 潜行空手右击 → 切换明暗
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit ) {
        // Only the server acts, and only while the player sneaks; otherwise the normal empty-hand
        // use applies.
        if( level.isClientSide() || !player.isShiftKeyDown() ) return super.useWithoutItem( state, level, pos, player, hit );

        // The shade wraps from 3 back to 0, so repeated use cycles through all four shades.
        var newSh = ( shade + 1 ) % 4;
        var nb    = PririDor.getSolidBlock( colour, newSh );

        // The write is skipped when the lookup yields nothing or the same block.
        if( nb != null && nb != this ) level.setBlock( pos, nb.defaultBlockState(), Block.UPDATE_ALL );
        return InteractionResult.SUCCESS;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit ) {
        if( stack.getItem() instanceof ColorBrushItem ) {
            // The client returns early, so every change happens on the server.
            if( level.isClientSide() ) return ItemInteractionResult.SUCCESS;

            var blockRgb = DyeColors.getColor( colour, shade );
            var brushRgb = stack.get(PririDor.BRUSH_COLOR.get());

            // Sampling stores this block's ARGB in the stack without any durability cost.
            // broadcastChanges pushes the edited stack to the client, and the ServerPlayer cast
            // depends on this branch running server-side.
            if( brushRgb == null ) {
                // 无颜色 → 取色 (不消耗)
                stack.set(PririDor.BRUSH_COLOR.get(), blockRgb);
                ((ServerPlayer)player).containerMenu.broadcastChanges();
            }
            else {
                // 有颜色 → 换成最接近的方块，消耗耐久
                var cb = findClosest( brushRgb );
                var nb = PririDor.getSolidBlock( cb[0], cb[1] );
                if( nb != null && nb != this ) level.setBlock( pos, nb.defaultBlockState(), Block.UPDATE_ALL );
                // Painting costs one durability even when the nearest match is this same block and
                // nothing is replaced.
                stack.hurtAndBreak( 1, (ServerLevel)level, player, item -> {});
            }
            return ItemInteractionResult.SUCCESS;
        }

        // 染料 → 同色切换明暗 / 异色换色
        if( stack.getItem() instanceof DyeItem dye ) {
            if( level.isClientSide() ) return ItemInteractionResult.SUCCESS;

            // The dye id is compared directly with colour, so the palette order must match the dye
            // ids.
            int col = dye.getDyeColor().getId();
            if( col == colour ) {
                var ns = ( shade + 1 ) % 4;
                var nb = PririDor.getSolidBlock( col, ns );
                if( nb != null && nb != this ) level.setBlock( pos, nb.defaultBlockState(), Block.UPDATE_ALL );
            }
            else {
                var nb = PririDor.getSolidBlock( col, shade );
                if( nb != null ) level.setBlock( pos, nb.defaultBlockState(), Block.UPDATE_ALL );
            }
            // Creative players keep the dye.
            if( !player.isCreative() ) stack.shrink( 1 );
            return ItemInteractionResult.SUCCESS;
        }

        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    // 在所有颜色与明暗组合中找 RGB 距离最近的一个，返回 {颜色, 明暗}
    public static int[] findClosest(int argb ) {
        // Alpha is masked off. Colour is the outer loop and shade the inner one, and the strict
        // less-than keeps the first of several equal distances. Example: 0xFFFCFCFC matches colour
        // 0, shade 3 at distance 0.
        int tr = ( argb >> 16 ) & 0xFF, tg = ( argb >> 8 ) & 0xFF, tb = argb & 0xFF;
        int bestC = 0, bestS = 3; double bestDist = Double.MAX_VALUE;
        for( int c = 0; c < 16; c++ ) for( int s = 0; s < 4; s++ ) {
            int col = DyeColors.getColor(c, s);
            double dr = ((col >> 16) & 0xFF) - tr, dg = ((col >> 8) & 0xFF) - tg, db = (col & 0xFF) - tb;
            double d = dr*dr + dg*dg + db*db;
            if( d < bestDist ) { bestDist = d; bestC = c; bestS = s; }
        }
        return new int[]{ bestC, bestS };
    }

    @Override
    public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state ) {
        return new ItemStack( this );
    }

    // 服务端破坏 → 掉落自身
    @Override
    public void playerDestroy(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity be, ItemStack tool ) {
        // The server drops a stack of this block and clears the position itself, while the client
        // defers to the base behaviour.
        if( !level.isClientSide() ) {
            popResource( level, pos, new ItemStack( this ) );
            level.setBlock( pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL );
        } else super.playerDestroy( level, player, pos, state, be, tool );
    }
}

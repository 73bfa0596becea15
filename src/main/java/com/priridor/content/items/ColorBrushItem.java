/*
 * Implements a brush item that keeps one ARGB colour in the BRUSH_COLOR data component and shows a
 * glint while it holds one. Sneak-use on the server resets ColorSyncPacket's shared static fields,
 * sends the player a sync packet seeded with six copies of the current colour under a sentinel
 * position, and then opens the picker menu for the hand. Plain use on the server removes any
 * stored colour. The tooltip prints usage lines and, when a colour is set, that colour as hex.
 */
package com.priridor.content.items;

import com.priridor.PririDor;
import com.priridor.content.blocks.color_block.ColorBlockApplyPacket;
import com.priridor.content.blocks.color_block.ColorPickerMenu;
import com.priridor.content.blocks.color_block.ColorSyncPacket;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class ColorBrushItem extends Item
{
    public ColorBrushItem( Properties p ){
        super( p );
    }

    @Override
    public boolean isFoil( ItemStack stack) {
        return stack.has( PririDor.BRUSH_COLOR.get() );
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand( hand );

        if( player.isShiftKeyDown() ) {
            if( !level.isClientSide()) {
                // The static state on ColorSyncPacket is set to no block and flagged as brush
                // before the sync packet goes out.
                ColorSyncPacket.BLOCK_POS = null;
                ColorSyncPacket.IS_BRUSH  = true;
                // 用画笔当前颜色初始化取色界面
                int rgb = stack.getOrDefault(PririDor.BRUSH_COLOR.get(), -1);
                // With no stored colour, every slot gets -1.
                List<Integer> initColors = List.of( rgb, rgb, rgb, rgb, rgb, rgb );
                // The sentinel position marks that no block is tied to this picker.
                PacketDistributor.sendToPlayer( (ServerPlayer) player,
                        new ColorSyncPacket(ColorBlockApplyPacket.SENTINEL, initColors, null) );
                // The server-side menu gets the hand, no block and true. The extra buffer carries
                // the hand enum, then false, then true, in that order.
                player.openMenu( new SimpleMenuProvider(
                        (id, inv, p) -> new ColorPickerMenu( id, inv, hand, null, true ),
                        Component.translatable( "item.priridor.color_brush" )
                ), buf -> { buf.writeEnum( hand ); buf.writeBoolean( false ); buf.writeBoolean( true ); } );
            }
            return InteractionResultHolder.success( stack );
        }
        // 右击空气 → 清除颜色
        if( !level.isClientSide() && stack.has( PririDor.BRUSH_COLOR.get() ) ) {
            stack.remove( PririDor.BRUSH_COLOR.get() );
            return InteractionResultHolder.success( stack );
        }
        return super.use( level, player, hand );
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext ctx, List<Component> tooltip, TooltipFlag flag) {
        super.appendHoverText( stack, ctx, tooltip, flag );
        tooltip.add( Component.literal( "蹲下右键选取颜色，并将其粉刷到调色方块上" ).withStyle( s -> s.withColor( 0xAAAAAA ) ) );
        tooltip.add( Component.literal( "右击空气清除颜色" ).withStyle( s -> s.withColor( 0xAAAAAA ) ) );
        tooltip.add( Component.literal( "无颜色时可右击调色方块表面进行取色" ).withStyle( s -> s.withColor( 0xAAAAAA ) ) );
        int rgb = stack.getOrDefault( PririDor.BRUSH_COLOR.get(), -1 );
        // -1 doubles as the absent marker, so a stored 0xFFFFFFFF prints no hex line.
        if( rgb != -1 ) {
            // Alpha is masked so exactly six digits print; for example, 0xFF6692D2 becomes
            // #6692D2.
            String hex = String.format( "#%06X", rgb & 0x00FFFFFF );
            tooltip.add( Component.literal( hex ).withStyle( s -> s.withColor( TextColor.fromRgb( rgb ) ) ) );
        }
    }
}

/*
 * Keeps six per-face colors for a placed color block and moves them between the world save, the
 * dropped item and clients. Saves and loads use the "Colors" int array, and saveToItem copies the
 * same six values into the item's FACE_COLORS component. applyColors is the server-side entry
 * point for a whole new set of colors. It changes the array, cycles the UPDATED block-state
 * property and pushes a ColorSyncPacket to players tracking the chunk. The update tag and update
 * packet carry the same array for chunk loads and block updates.
 */
package com.priridor.content.blocks.color_block;

import com.priridor.PririDor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

public class ColorBlockEntity extends BlockEntity {
    /**
     * Indexed 0..5; every face starts at -1, which is also what getFaceColor returns for an index
     * outside that range.
     */
    private final int[] faceColors = { -1, -1, -1, -1, -1, -1 };

    public ColorBlockEntity(BlockPos pos, BlockState state) {
        super(PririDor.COLOR_BLOCK_BE.get(), pos, state);
    }

    public int getFaceColor(int face) { return face >= 0 && face < 6 ? faceColors[face] : -1; }

    /**
     * Out-of-range faces are ignored without error; setChanged marks the entity dirty so the new
     * value gets saved.
     */
    public void setFaceColor(int face, int color) {
        if (face >= 0 && face < 6) { faceColors[face] = color; setChanged(); }
    }

    public void setAllFaces(int color) { for (int i=0;i<6;i++) faceColors[i]=color; setChanged(); }

    /**
     * Copies at most six entries: a two-element array changes only faces 0 and 1, and entries past
     * index 5 are dropped. On the client only the array changes.
     */
    public void applyColors(int[] colors) {
        System.arraycopy(colors, 0, faceColors, 0, Math.min(6,colors.length));
        setChanged();
        if (level != null && !level.isClientSide()) {
            // Cycling UPDATED always gives a different state, so setBlock has a real change to
            // send with UPDATE_ALL even though only entity data differs.
            level.setBlock(worldPosition, getBlockState().cycle(ColorBlock.UPDATED), Block.UPDATE_ALL);
            // Boxed into a list because ColorSyncPacket carries List<Integer>; a null disguise is
            // sent as an empty string by its codec.
            List<Integer> syncList = new ArrayList<>(6); for(int c:faceColors)syncList.add(c);
            if (level instanceof ServerLevel serverLevel) {
                PacketDistributor.sendToPlayersTrackingChunk(serverLevel, serverLevel.getChunkAt(worldPosition).getPos(), new ColorSyncPacket(worldPosition, syncList, null));
                // Asks for one scheduled tick of this block, one game tick later.
                serverLevel.scheduleTick(worldPosition, getBlockState().getBlock(), 1);
            }
        }
    }

    public int[] getFaceColors() { return faceColors; }

    // 存盘
    @Override protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) { super.saveAdditional(tag, registries); tag.putIntArray("Colors", faceColors); }
    /**
     * A "Colors" array is copied like in applyColors, with up to six entries. Otherwise a single
     * "Color" int fills all six faces. With neither key, the current values stay.
     */
    @Override protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        if (tag.contains("Colors")) {
            int[] saved = tag.getIntArray("Colors"); System.arraycopy(saved,0,faceColors,0,Math.min(6,saved.length));
        } else if (tag.contains("Color")) { int c=tag.getInt("Color"); for(int i=0;i<6;i++) faceColors[i]=c; }
    }

    // 把各面颜色写入物品
    @Override public void saveToItem(ItemStack stack, HolderLookup.Provider registries) {
        // ColorBlockItem.updateCustomBlockEntityTag reads this component back when the item is
        // placed again.
        super.saveToItem(stack, registries);
        List<Integer> list = new ArrayList<>(6); for (int c : faceColors) list.add(c);
        stack.set(PririDor.FACE_COLORS.get(), list);
    }

    // 同步
    @Override public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Adds the array so clients get the colors when the chunk is first sent.
        CompoundTag tag = super.getUpdateTag(registries); tag.putIntArray("Colors", faceColors); return tag;
    }

    /**
     * Without a "Colors" key the client's colors are left unchanged; a short array updates only
     * the leading faces.
     */
    @Override public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider registries) {
        super.handleUpdateTag(tag, registries);
        if (tag.contains("Colors")) {
            int[] saved = tag.getIntArray("Colors"); System.arraycopy(saved,0,faceColors,0,Math.min(6,saved.length));
        }
    }

    @Nullable
    @Override public Packet<ClientGamePacketListener> getUpdatePacket() {
        // ClientboundBlockEntityDataPacket.create fills the packet from getUpdateTag, so block
        // updates such as the one in applyColors also carry the colors.
        return ClientboundBlockEntityDataPacket.create(this);
    }
}

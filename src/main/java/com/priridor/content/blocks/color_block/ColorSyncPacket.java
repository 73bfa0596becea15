/*
 * Network payload carrying a block position, a color list and an optional disguise name.
 * ColorBlockEntity.applyColors sends it to chunk trackers. On the client, handle stores the packet
 * and position in static fields right away, then queues work on the main thread that copies six
 * colors into the block entity. The codec writes the position, a length-prefixed int list and a
 * UTF string.
 */
package com.priridor.content.blocks.color_block;

import com.priridor.PririDor;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ColorSyncPacket(BlockPos pos, List<Integer> colors, String disguise) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<ColorSyncPacket> TYPE = new CustomPacketPayload.Type<>(
            ResourceLocation.fromNamespaceAndPath(PririDor.MODID, "color_sync"));
    public static final StreamCodec<FriendlyByteBuf, ColorSyncPacket> STREAM_CODEC = StreamCodec.of(
            (buf, packet) -> write(buf, packet),
            buf -> read(buf)
    );

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() { return TYPE; }

    /**
     * Shared static state: handle fills CLIENT_DATA and BLOCK_POS, and ColorBlockItem clears
     * BLOCK_POS and IS_BRUSH before opening the picker.
     */
    public static ColorSyncPacket CLIENT_DATA = null;
    public static BlockPos BLOCK_POS = null;
    public static boolean IS_BRUSH = false;

    private static void write(FriendlyByteBuf buf, ColorSyncPacket p) {
        buf.writeBlockPos(p.pos);
        buf.writeCollection(p.colors, (b, c) -> b.writeInt(c));
        // A null disguise is written as an empty string, and read maps it back to null, so an
        // empty disguise also arrives as null.
        buf.writeUtf(p.disguise != null ? p.disguise : "");
    }

    private static ColorSyncPacket read(FriendlyByteBuf buf) {
        var pos = buf.readBlockPos();
        var colors = buf.readList(b -> b.readInt());
        String s = buf.readUtf();
        return new ColorSyncPacket(pos, colors, s.isEmpty() ? null : s);
    }

    public void handle(IPayloadContext ctx) {
        // Only acts on clientbound packets; a serverbound one is ignored.
        if (ctx.flow().isClientbound()) {
            // Set on the receiving thread, before the queued work below runs.
            CLIENT_DATA = this; BLOCK_POS = pos;
            ctx.enqueueWork(() -> {
                Level level = ctx.player().level();
                // Nothing changes if there is no ColorBlockEntity at the position or the list is
                // not exactly six long.
                if (level.getBlockEntity(pos) instanceof ColorBlockEntity cb && colors.size() == 6) {
                    for (int i=0;i<6;i++) cb.setFaceColor(i, colors.get(i));
                }
            });
        }
    }
}

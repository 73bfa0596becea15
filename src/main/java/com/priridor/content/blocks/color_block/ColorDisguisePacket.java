/*
 * Payload named "color_disguise" that carries a block position and a reset flag. Its handle method
 * takes no action.
 */
package com.priridor.content.blocks.color_block;

import com.priridor.PririDor;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ColorDisguisePacket(BlockPos pos, boolean reset) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<ColorDisguisePacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath(PririDor.MODID, "color_disguise"));
    /**
     * Writes the position, then the boolean, and reads them back in the same order.
     */
    public static final StreamCodec<FriendlyByteBuf, ColorDisguisePacket> STREAM_CODEC = StreamCodec.of((buf, p) -> { buf.writeBlockPos(p.pos); buf.writeBoolean(p.reset); }, buf -> new ColorDisguisePacket(buf.readBlockPos(), buf.readBoolean()));
    @Override public CustomPacketPayload.Type<? extends CustomPacketPayload> type() { return TYPE; }
    public void handle(IPayloadContext ctx) {}
}

/*
 * Payload that writes a six-color list onto the item stack in a given hand. The codec writes the
 * hand enum and a length-prefixed int list. handle queues main-thread work on the receiving side
 * that sets FACE_COLORS on that stack. ColorBlockItem then reads it when the block is placed and
 * when showing its tooltip.
 */
package com.priridor.content.blocks.color_block;

import com.priridor.PririDor;

import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ColorUpdatePayload(InteractionHand hand, List<Integer> allColors) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<ColorUpdatePayload> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath(PririDor.MODID, "color_update"));
    public static final StreamCodec<FriendlyByteBuf, ColorUpdatePayload> STREAM_CODEC = StreamCodec.of(
            (buf, p) -> { buf.writeEnum(p.hand); buf.writeCollection(p.allColors, (b, c) -> b.writeInt(c)); },
            buf -> new ColorUpdatePayload(buf.readEnum(InteractionHand.class), buf.readList(b -> b.readInt()))
    );
    @Override public CustomPacketPayload.Type<? extends CustomPacketPayload> type() { return TYPE; }
    public void handle(IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            ItemStack s = ctx.player().getItemInHand(hand);
            // Skipped for an empty hand or a list that is not six long; List.copyOf stores an
            // immutable copy on the stack.
            if (!s.isEmpty() && allColors.size() == 6) s.set(PririDor.FACE_COLORS.get(), List.copyOf(allColors));
        });
    }
}

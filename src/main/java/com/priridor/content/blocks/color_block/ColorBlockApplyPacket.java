package com.priridor.content.blocks.color_block;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Client → Server packet carrying six face colors chosen in the color picker.
 * <p>
 * Carries all six face colors as a {@code List<Integer>}. Two modes:
 * <ul>
 *   <li><b>Item mode:</b> {@code pos == SENTINEL}. Stamps colors into the
 *       {@code PririDor.FACE_COLORS} data component on the held item (or the first color into the
 *       brush color on the brush item).</li>
 *   <li><b>Block mode:</b> {@code pos != SENTINEL}. Applies the colors to the {@link ColorBlockEntity}.</li>
 * </ul>
 *
 * <h3>Server-side validation</h3>
 * The colors list must hold exactly 6 entries; other packets are silently dropped.
 */
public record ColorBlockApplyPacket(net.minecraft.core.BlockPos pos, net.minecraft.world.InteractionHand hand, java.util.List<Integer> colors) implements CustomPacketPayload {

    // Sentinel value: below any world's build height, so it names no block; means the packet is targeting an item rather than a block entity.
    public static final net.minecraft.core.BlockPos SENTINEL = new net.minecraft.core.BlockPos(0, -2048, 0);

    /**
     * Registered as "priridor:color_block_apply"; client and server must use the same id.
     */
    public static final Type<ColorBlockApplyPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath(com.priridor.PririDor.MODID, "color_block_apply"));

    public static final StreamCodec<FriendlyByteBuf, ColorBlockApplyPacket> STREAM_CODEC =
            StreamCodec.of(ColorBlockApplyPacket::write, ColorBlockApplyPacket::read);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /** Serializes block pos + hand + list of colors to the byte buffer. */
    private static void write(FriendlyByteBuf buf, ColorBlockApplyPacket p) {
        // Field order here must match read(): pos, hand, colours.
        buf.writeBlockPos(p.pos);
        buf.writeEnum(p.hand);
        // A var-int count is followed by one 4-byte int per colour.
        buf.writeCollection(p.colors, FriendlyByteBuf::writeInt);
    }

    /** Deserializes the packet from a client's network buffer. */
    private static ColorBlockApplyPacket read(FriendlyByteBuf buf) {
        return new ColorBlockApplyPacket(
                buf.readBlockPos(),
                buf.readEnum(net.minecraft.world.InteractionHand.class),
                buf.readList(FriendlyByteBuf::readInt)
        );
    }

    /**
     * Server-side handler. Applies colors to the held item stack or, via
     * {@link ColorBlockEntity#applyColors(int[])}, to the target block entity.
     * Packets whose color list does not hold exactly 6 entries are silently dropped.
     */
    public void handle(IPayloadContext ctx) {
        // enqueueWork runs the handler on the server main thread, because it touches the world and
        // the player's inventory.
        ctx.enqueueWork(() -> {
            // Only complete six-face color lists are accepted
            if (colors.size() != 6) {
                return; // drop packet silently
            }

            // applyColors takes an int[], so the list is copied once the size check guarantees six
            // entries.
            int[] arr = new int[6];
            for (int i = 0; i < 6; i++) arr[i] = colors.get(i);

            // SENTINEL is matched with equals, so any position equal to (0, -2048, 0) selects item
            // mode.
            if (pos.equals(SENTINEL)) {
                net.minecraft.world.item.ItemStack stack = ctx.player().getItemInHand(hand);
                if (!stack.isEmpty()) {
                    if (stack.getItem() instanceof com.priridor.content.items.ColorBrushItem) {
                        // The brush holds one colour, so only the first of the six is used.
                        stack.set(com.priridor.PririDor.BRUSH_COLOR.get(), colors.getFirst());
                    } else {
                        // The received list is stored as-is; the size check above guarantees six
                        // entries.
                        stack.set(com.priridor.PririDor.FACE_COLORS.get(), this.colors);
                    }
                }
            } else {
                net.minecraft.world.entity.player.Player player = ctx.player();
                net.minecraft.world.level.Level level = player.level();
                // A block-mode packet is ignored unless the chunk is loaded, the block is within
                // reach plus 1 block, and the level lets this player modify that position.
                if (!level.isLoaded(pos) || !player.canInteractWithBlock(pos, 1.0) || !level.mayInteract(player, pos)) {
                    return;
                }
                if (level.getBlockEntity(pos) instanceof ColorBlockEntity cb) {
                    cb.applyColors(arr);
                }
            }
        });
    }
}

/*
 * Drives the colour picker and the mod's four payloads through one simulated game. Server-side
 * interactions open menus, the client screen is worked by setting field text and pressing Apply,
 * and each delivery is checked on the server level, the client level and held items. JUnit builds
 * a new instance per test, so each test gets a new Game whose client has rejoined with an empty
 * level and no screen.
 */
package com.priridor;

import static com.priridor.Game.COLORS;
import static org.junit.jupiter.api.Assertions.*;

import com.priridor.content.blocks.color_block.ColorBlock;
import com.priridor.content.blocks.color_block.ColorBlockApplyPacket;
import com.priridor.content.blocks.color_block.ColorBlockEntity;
import com.priridor.content.blocks.color_block.ColorDisguisePacket;
import com.priridor.content.blocks.color_block.ColorPickerMenu;
import com.priridor.content.blocks.color_block.ColorPickerScreen;
import com.priridor.content.blocks.color_block.ColorSyncPacket;
import com.priridor.content.blocks.color_block.ColorUpdatePayload;

import java.util.List;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import org.junit.jupiter.api.Test;

class PickerAndNetworkTest {
    private final Game game = new Game();
    private final BlockPos pos = new BlockPos(1, 0, 2);

    /**
     * Places a Color Block at pos with flags 3 and sets face i to 0xFF000001 + i. It is called on
     * both the server and the client level so that each side has its own block entity.
     */
    private ColorBlockEntity colorBlock(Level level) {
        level.setBlock(pos, PririDor.COLOR_BLOCK.get().defaultBlockState(), 3);
        ColorBlockEntity be = (ColorBlockEntity) level.getBlockEntity(pos);
        for (int i = 0; i < 6; i++) be.setFaceColor(i, COLORS.get(i));
        return be;
    }

    /**
     * The screen adds its hex fields before the button, so index i is face i in DOWN, UP, NORTH,
     * SOUTH, WEST, EAST order.
     */
    private List<EditBox> fields() { return game.client.screen.children().stream().filter(EditBox.class::isInstance).map(EditBox.class::cast).toList(); }

    /**
     * The Apply button is the last widget the screen adds.
     */
    private void apply() { ((Button) game.client.screen.children().getLast()).onPress(); }

    @Test
    void payloadsAreRegisteredAndCrossThroughTheirCodecs() {
        assertEquals(PacketFlow.SERVERBOUND, PayloadRegistrar.REGISTERED.get(ColorUpdatePayload.TYPE).flow());
        assertEquals(PacketFlow.SERVERBOUND, PayloadRegistrar.REGISTERED.get(ColorDisguisePacket.TYPE).flow());
        assertEquals(PacketFlow.SERVERBOUND, PayloadRegistrar.REGISTERED.get(ColorBlockApplyPacket.TYPE).flow());
        assertEquals(PacketFlow.CLIENTBOUND, PayloadRegistrar.REGISTERED.get(ColorSyncPacket.TYPE).flow());
        // Both a disguise and a null one must survive the codec.
        for (String disguise : new String[] { "stone", null }) {
            ColorSyncPacket sent = new ColorSyncPacket(pos, COLORS, disguise);
            PacketDistributor.sendToPlayer(game.player, sent);
            // The result is not the same object but is equal by value, so the client got a packet
            // rebuilt on the way rather than the reference that was sent.
            assertNotSame(sent, ColorSyncPacket.CLIENT_DATA);
            assertEquals(sent, ColorSyncPacket.CLIENT_DATA);
        }
    }

    @Test
    void syncArrivingOnClientRepaintsClientBlock() {
        ColorBlockEntity server = colorBlock(game.level);
        ColorBlockEntity client = colorBlock(game.client.level);
        List<Integer> white = List.of(-1, -1, -1, -1, -1, -1);
        // All faces -1, that is 0xFFFFFFFF white, reach only the client block entity at pos, while
        // the server one keeps COLORS.
        PacketDistributor.sendToPlayer(game.player, new ColorSyncPacket(pos, white, null));
        assertEquals(pos, ColorSyncPacket.BLOCK_POS);
        assertArrayEquals(new int[] { -1, -1, -1, -1, -1, -1 }, client.getFaceColors());
        assertEquals(COLORS.get(0), server.getFaceColor(0));
    }

    @Test
    void pickerOnPlacedBlockAppliesToItsFaces() {
        ColorBlockEntity server = colorBlock(game.level);
        ColorBlockEntity client = colorBlock(game.client.level);
        var state = game.level.getBlockState(pos);
        // By the time the screen exists, CLIENT_DATA already holds the block's six colours, and
        // the fields start from them.
        state.useWithoutItem(game.level, game.player, Game.hit(pos, Direction.UP));

        assertEquals(COLORS, ColorSyncPacket.CLIENT_DATA.colors());
        assertEquals(pos, ((ColorPickerMenu) game.player.containerMenu).targetPos);
        ColorPickerMenu menu = (ColorPickerMenu) game.client.player.containerMenu;
        assertTrue(menu.fromBlock && !menu.isBrush);
        assertEquals(pos, menu.targetPos);
        assertInstanceOf(ColorPickerScreen.class, game.client.screen);
        // Face 1 holds 0xFF000002, which the field formats without alpha as "#000002".
        assertEquals("#000002", fields().get(1).getValue());

        // Lowercase digits are accepted, and the "#" may be left out, as in field 5.
        fields().get(1).setValue("#a0b0c0");
        fields().get(5).setValue("0000ff");
        apply();
        // Edited faces become opaque with 0xFF ORed in, and untouched fields re-parse their start
        // colours unchanged.
        assertArrayEquals(new int[] { 0xFF000001, 0xFFA0B0C0, 0xFF000003, 0xFF000004, 0xFF000005, 0xFF0000FF }, server.getFaceColors());
        assertArrayEquals(server.getFaceColors(), client.getFaceColors());
        // Applying flips the UPDATED property, so the level now holds a different state.
        assertNotEquals(state.getValue(ColorBlock.UPDATED), game.level.getBlockState(pos).getValue(ColorBlock.UPDATED));
        assertNull(game.client.screen);
    }

    @Test
    void pickerForHeldItemStoresFaceColorsAndKeepsUnreadableFields() {
        ItemStack stack = game.hold(new ItemStack(PririDor.COLOR_BLOCK_ITEM.get()));
        game.player.setShiftKeyDown(true);
        stack.getItem().use(game.level, game.player, InteractionHand.MAIN_HAND);

        ColorPickerMenu menu = (ColorPickerMenu) game.client.player.containerMenu;
        assertFalse(menu.fromBlock || menu.isBrush);
        assertEquals(6, fields().size());
        // The stack has no FACE_COLORS, so every start colour is -1 and each field shows
        // "#FFFFFF".
        assertEquals("#FFFFFF", fields().get(0).getValue());
        // "not hex" fails the six-digit pattern, so face 0 keeps its start value -1.
        fields().get(0).setValue("not hex");
        fields().get(2).setValue("#123456");
        apply();
        // Face 2 parses to 0xFF123456. The untouched "#FFFFFF" fields parse to 0xFFFFFFFF, which
        // is -1, so only face 2 differs.
        assertEquals(List.of(-1, -1, 0xFF123456, -1, -1, -1), stack.get(PririDor.FACE_COLORS.get()));
    }

    @Test
    void brushPickerStoresBrushColor() {
        ItemStack brush = game.hold(new ItemStack(PririDor.COLOR_BRUSH.get()));
        brush.set(PririDor.BRUSH_COLOR.get(), 0xFF123456);
        game.player.setShiftKeyDown(true);
        brush.getItem().use(game.level, game.player, InteractionHand.MAIN_HAND);

        assertTrue(((ColorPickerMenu) game.client.player.containerMenu).isBrush);
        assertEquals(1, fields().size());
        assertEquals("#123456", fields().getFirst().getValue());
        fields().getFirst().setValue("#ABCDEF");
        apply();
        // The single field supplies all six colours sent, and the server stores that colour on the
        // brush.
        assertEquals(0xFFABCDEF, brush.get(PririDor.BRUSH_COLOR.get()));
    }

    @Test
    void applyPacketDropsShortListsAndPlayersOutOfReach() {
        ColorBlockEntity server = colorBlock(game.level);
        // Sent while the player still stands at (0.5, 1.6, 0.5), in reach: three colours instead
        // of six are dropped.
        PacketDistributor.sendToServer(new ColorBlockApplyPacket(pos, InteractionHand.MAIN_HAND, List.of(0, 0, 0)));
        // Relative to pos (1, 0, 2) this is 19 blocks along x, so even a full list is refused.
        game.player.setPos(20, 1.6, 2);
        PacketDistributor.sendToServer(new ColorBlockApplyPacket(pos, InteractionHand.MAIN_HAND, List.of(0, 0, 0, 0, 0, 0)));
        assertEquals(COLORS.get(0), server.getFaceColor(0));
        // At offsets of 0.5, 1.6 and 4 along x, y and z, the six zeros are applied.
        game.player.setPos(1.5, 1.6, 6);
        PacketDistributor.sendToServer(new ColorBlockApplyPacket(pos, InteractionHand.MAIN_HAND, List.of(0, 0, 0, 0, 0, 0)));
        assertEquals(0, server.getFaceColor(0));
    }

    @Test
    void colorUpdateStoresSixColorsOnHeldItemOnly() {
        PacketDistributor.sendToServer(new ColorUpdatePayload(InteractionHand.MAIN_HAND, COLORS));
        // With an empty main hand the payload changes nothing and throws nothing.
        assertTrue(game.player.getMainHandItem().isEmpty());
        ItemStack stack = game.hold(new ItemStack(PririDor.COLOR_BLOCK_ITEM.get()));
        // A two-colour list sets no component on the held Color Block item.
        PacketDistributor.sendToServer(new ColorUpdatePayload(InteractionHand.MAIN_HAND, List.of(1, 2)));
        assertFalse(stack.has(PririDor.FACE_COLORS.get()));
        PacketDistributor.sendToServer(new ColorUpdatePayload(InteractionHand.MAIN_HAND, COLORS));
        assertEquals(COLORS, stack.get(PririDor.FACE_COLORS.get()));
    }

    @Test
    void disguisePacketIsDecodedAndChangesNothing() {
        ColorBlockEntity server = colorBlock(game.level);
        var state = game.level.getBlockState(pos);
        // The packet is handled without error, yet the very same state object stays in place and
        // the face colours are untouched.
        assertDoesNotThrow(() -> PacketDistributor.sendToServer(new ColorDisguisePacket(pos, true)));
        assertSame(state, game.level.getBlockState(pos));
        assertEquals(COLORS.get(0), server.getFaceColor(0));
    }
}

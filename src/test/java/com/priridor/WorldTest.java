/*
 * Covers Color Blocks and solid colour blocks in the world: placing from item data, brush sampling
 * and painting, drops and pick-block stacks, and block entity tags. It also covers the scheduled
 * tick's block update, dye and shade changes, the colour tables, tooltips, glint and tint
 * handlers. Tests that compare both sides place the block twice at pos, once per level.
 */
package com.priridor;

import static com.priridor.Game.COLORS;
import static org.junit.jupiter.api.Assertions.*;

import com.priridor.content.blocks.color_block.ColorBlock;
import com.priridor.content.blocks.color_block.ColorBlockEntity;
import com.priridor.content.blocks.solid.DyeColors;
import com.priridor.content.blocks.solid.SolidColorBlock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import org.junit.jupiter.api.Test;

class WorldTest {
    private final Game game = new Game();
    private final BlockPos pos = new BlockPos(0, 0, 2);

    /**
     * Places through BlockItem.place on the given level at pos and casts the block entity found
     * there, so the stack must place a Color Block.
     */
    private ColorBlockEntity place(Level level, ItemStack stack) {
        ((BlockItem) stack.getItem()).place(level, game.player, pos, stack);
        return (ColorBlockEntity) level.getBlockEntity(pos);
    }

    /**
     * The list is stored as given, so tests can build stacks with fewer than six faces.
     */
    private ItemStack colored(List<Integer> faces) {
        ItemStack stack = new ItemStack(PririDor.COLOR_BLOCK_ITEM.get());
        stack.set(PririDor.FACE_COLORS.get(), faces);
        return stack;
    }

    private void useOn(ItemStack stack, Direction face) {
        game.level.getBlockState(pos).useItemOn(stack, game.level, game.player, InteractionHand.MAIN_HAND, Game.hit(pos, face));
    }

    /**
     * Calls appendHoverText with a null context and flag, and returns each line's plain string
     * with § formatting codes included.
     */
    private static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.getItem().appendHoverText(stack, null, lines, null);
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void placingTakesSixFaceColorsBeforeSingleColor() {
        // Given both six face colours and a single COLOR, placing uses the faces: face 5 gets
        // COLORS.get(5), not 0xFF777777.
        ItemStack both = colored(COLORS);
        both.set(PririDor.COLOR.get(), 0xFF777777);
        assertEquals(COLORS.get(5), place(game.level, both).getFaceColor(5));
        // With only two face colours the list is passed over, and COLOR fills all six faces.
        ItemStack single = colored(List.of(1, 2));
        single.set(PririDor.COLOR.get(), 0xFF777777);
        assertTrue(Arrays.stream(place(game.level, single).getFaceColors()).allMatch(c -> c == 0xFF777777));
    }

    @Test
    void brushSamplesTheFaceUsedThenPaintsIt() {
        ColorBlockEntity server = place(game.level, colored(COLORS));
        ColorBlockEntity client = place(game.client.level, colored(COLORS));
        client.applyColors(server.getFaceColors());
        ItemStack brush = game.hold(new ItemStack(PririDor.COLOR_BRUSH.get()));
        // Using the brush on UP copies face 1's colour 0xFF000002 into the brush and costs no
        // durability.
        useOn(brush, Direction.UP);
        assertEquals(COLORS.get(1), brush.get(PririDor.BRUSH_COLOR.get()));
        assertEquals(0, brush.getDamageValue());
        assertArrayEquals(server.getFaceColors(), client.getFaceColors());

        // Using it on DOWN paints face 0 with that colour and costs one damage, and the client
        // block entity follows.
        useOn(brush, Direction.DOWN);
        assertArrayEquals(new int[] { 0xFF000002, 0xFF000002, 0xFF000003, 0xFF000004, 0xFF000005, 0xFF000006 }, server.getFaceColors());
        assertArrayEquals(server.getFaceColors(), client.getFaceColors());
        assertEquals(1, brush.getDamageValue());

        // A use without sneaking clears the stored colour.
        brush.getItem().use(game.level, game.player, InteractionHand.MAIN_HAND);
        assertFalse(brush.has(PririDor.BRUSH_COLOR.get()));
    }

    @Test
    void breakingAndPickingKeepFaceColors() {
        place(game.level, colored(COLORS));
        BlockState state = game.level.getBlockState(pos);
        assertEquals(COLORS, state.getBlock().getCloneItemStack(game.level, pos, state).get(PririDor.FACE_COLORS.get()));
        // Breaking removes the block entity and drops a stack that keeps the face colours.
        game.player.destroyBlock(pos);
        assertNull(game.level.getBlockEntity(pos));
        assertEquals(COLORS, game.level.drops.getFirst().get(PririDor.FACE_COLORS.get()));
    }

    @Test
    void blockEntitySavesLoadsAndSyncs() {
        ColorBlockEntity saved = place(game.level, colored(COLORS));
        ColorBlockEntity loaded = place(game.client.level, new ItemStack(PririDor.COLOR_BLOCK_ITEM.get()));
        loaded.loadWithComponents(saved.saveWithoutMetadata(game.level.registryAccess()), game.level.registryAccess());
        assertArrayEquals(saved.getFaceColors(), loaded.getFaceColors());

        CompoundTag legacy = new CompoundTag();
        // A tag holding only an int under "Color" fills every face with that one value.
        legacy.putInt("Color", 0xFF112233);
        loaded.loadWithComponents(legacy, game.level.registryAccess());
        assertTrue(Arrays.stream(loaded.getFaceColors()).allMatch(c -> c == 0xFF112233));

        loaded.handleUpdateTag(((ClientboundBlockEntityDataPacket) saved.getUpdatePacket()).getTag(), game.level.registryAccess());
        assertArrayEquals(saved.getFaceColors(), loaded.getFaceColors());

        // Indexes outside 0 to 5 give -1 rather than throwing.
        assertEquals(-1, saved.getFaceColor(6));
        assertEquals(-1, saved.getFaceColor(-1));
        // A shorter array overwrites only its leading faces: faces 0 and 1 become 7 and 8, and
        // faces 2 to 5 keep their values.
        saved.applyColors(new int[] { 7, 8 });
        assertArrayEquals(new int[] { 7, 8, 0xFF000003, 0xFF000004, 0xFF000005, 0xFF000006 }, saved.getFaceColors());
    }

    @Test
    void scheduledTickSendsUpdateWithUpdatedCycled() {
        List<BlockState[]> updates = new ArrayList<>();
        ServerLevel level = new ServerLevel() {
            @Override public void sendBlockUpdated(BlockPos at, BlockState oldState, BlockState newState, int flags) { updates.add(new BlockState[] { oldState, newState }); }
        };
        place(level, colored(COLORS)).applyColors(new int[] { 1, 2, 3, 4, 5, 6 });
        BlockState before = level.getBlockState(pos);
        // Updates from placing and applyColors are discarded, so the one counted comes from
        // level.tick().
        updates.clear();
        level.tick();
        assertEquals(1, updates.size());
        // The single update flips UPDATED, and the level keeps the flipped state afterwards.
        assertNotEquals(updates.getFirst()[0].getValue(ColorBlock.UPDATED), updates.getFirst()[1].getValue(ColorBlock.UPDATED));
        assertNotEquals(before.getValue(ColorBlock.UPDATED), level.getBlockState(pos).getValue(ColorBlock.UPDATED));
    }

    @Test
    void solidBlocksShadeRecolourSampleAndDrop() {
        // Sneak-using with an empty hand steps the block from shade 0 to shade 1 of colour 14.
        game.level.setBlock(pos, PririDor.getSolidBlock(14, 0).defaultBlockState(), 3);
        game.player.setShiftKeyDown(true);
        game.level.getBlockState(pos).useWithoutItem(game.level, game.player, Game.hit(pos, Direction.UP));
        assertSame(PririDor.getSolidBlock(14, 1), game.level.getBlockState(pos).getBlock());

        ItemStack red = game.hold(new ItemStack(new DyeItem(DyeColor.RED, new Item.Properties())));
        // Red is dye id 14, the block's own colour, so the shade steps from 1 to 2.
        useOn(red, Direction.UP);
        assertSame(PririDor.getSolidBlock(14, 2), game.level.getBlockState(pos).getBlock());
        ItemStack blue = game.hold(new ItemStack(new DyeItem(DyeColor.BLUE, new Item.Properties())));
        // Blue, dye id 11, changes the colour and keeps shade 2.
        useOn(blue, Direction.UP);
        assertSame(PririDor.getSolidBlock(11, 2), game.level.getBlockState(pos).getBlock());
        assertTrue(blue.isEmpty());
        game.player.creative = true;
        // In creative the red stack keeps its count, and the block goes from (11, 2) back to (14,
        // 2), as the brush sample below shows.
        useOn(red = game.hold(new ItemStack(red.getItem())), Direction.UP);
        assertEquals(1, red.getCount());

        ItemStack brush = game.hold(new ItemStack(PririDor.COLOR_BRUSH.get()));
        useOn(brush, Direction.UP);
        // On a solid block the brush samples the table colour of the block's colour and shade, at
        // no damage.
        assertEquals(DyeColors.getColor(14, 2), brush.get(PririDor.BRUSH_COLOR.get()));
        assertEquals(0, brush.getDamageValue());
        // A colour one above the (5, 1) table entry still turns the block into the (5, 1) block,
        // at one damage.
        brush.set(PririDor.BRUSH_COLOR.get(), DyeColors.getColor(5, 1) + 1);
        useOn(brush, Direction.UP);
        Block lime = PririDor.getSolidBlock(5, 1);
        assertSame(lime, game.level.getBlockState(pos).getBlock());
        assertEquals(1, brush.getDamageValue());

        assertSame(lime.asItem(), lime.getCloneItemStack(game.level, pos, game.level.getBlockState(pos)).getItem());
        game.player.destroyBlock(pos);
        assertSame(lime.asItem(), game.level.drops.getFirst().getItem());
        // getName reads only the block, so a null stack works.
        assertEquals("黄绿色纯色方块", lime.asItem().getName(null).getString());
        assertEquals("深白色纯色方块", PririDor.getSolidBlock(0, 0).asItem().getName(null).getString());
    }

    @Test
    void colourTablesFallBackAndFindClosestReturnsAPairOfTheGivenColour() {
        // Out-of-range indexes give the same colours as in-range ones: colour 16 matches colour 0,
        // and shade -1 matches shade 3.
        assertEquals(DyeColors.getColor(0, 2), DyeColors.getColor(16, 2));
        assertEquals(DyeColors.getColor(3, 3), DyeColors.getColor(3, -1));
        assertEquals(0xFF4C310B, DyeColors.getColor(1, 0));
        // Runs all 16 × 4 entries. findClosest may return a different pair holding the same
        // colour, so only colours are compared.
        for (int c = 0; c < 16; c++)
            for (int s = 0; s < 4; s++) {
                int[] closest = SolidColorBlock.findClosest(DyeColors.getColor(c, s));
                assertEquals(DyeColors.getColor(c, s), DyeColors.getColor(closest[0], closest[1]));
            }
    }

    @Test
    void tooltipsAndGlint() {
        ItemStack plain = new ItemStack(PririDor.COLOR_BLOCK_ITEM.get());
        assertEquals(List.of("tooltip.priridor.color_block.solid_tip", "§7尚未配置颜色"), tooltip(plain).subList(2, 4));
        assertFalse(plain.getItem().isFoil(plain));
        ItemStack colored = colored(COLORS);
        // UP, the second direction, appears at index 4 as a grey name and a white hex value. The
        // tooltip has nine lines in all, and a configured item glints.
        assertEquals(" §7UP §f#000002", tooltip(colored).get(4));
        assertEquals(9, tooltip(colored).size());
        assertTrue(colored.getItem().isFoil(colored));

        ItemStack brush = new ItemStack(PririDor.COLOR_BRUSH.get());
        // A brush without a colour has three lines. Once it has a colour, the last line is its hex
        // value without alpha and it glints.
        assertEquals(3, tooltip(brush).size());
        assertFalse(brush.getItem().isFoil(brush));
        brush.set(PririDor.BRUSH_COLOR.get(), 0xFFA0B0C0);
        assertEquals("#A0B0C0", tooltip(brush).getLast());
        assertTrue(brush.getItem().isFoil(brush));
    }

    @Test
    void tintsComeFromFacesOrDyeTables() {
        ColorBlockEntity be = place(game.level, colored(COLORS));
        // For the block tint, tint index 3 picks face 3 from the block entity, and with no level
        // or position the result is -1.
        var blockTint = RegisterColorHandlersEvent.Block.HANDLERS.get(PririDor.COLOR_BLOCK.get());
        assertEquals(COLORS.get(3), blockTint.getColor(be.getBlockState(), game.level, pos, 3));
        assertEquals(-1, blockTint.getColor(be.getBlockState(), null, null, 3));

        var itemTint = RegisterColorHandlersEvent.Item.HANDLERS.get(PririDor.COLOR_BLOCK_ITEM.get());
        ItemStack stack = new ItemStack(PririDor.COLOR_BLOCK_ITEM.get());
        // For the item tint, the result is -1 with no data and COLOR for any tint index. Once
        // FACE_COLORS is set, the tint index picks the face.
        assertEquals(-1, itemTint.getColor(stack, 0));
        stack.set(PririDor.COLOR.get(), 0xFF445566);
        assertEquals(0xFF445566, itemTint.getColor(stack, 2));
        stack.set(PririDor.FACE_COLORS.get(), COLORS);
        assertEquals(COLORS.get(2), itemTint.getColor(stack, 2));

        Block solid = PririDor.getSolidBlock(9, 1);
        // Solid blocks tint both block and item with their (9, 1) table colour and need no level
        // or position.
        assertEquals(DyeColors.getColor(9, 1), RegisterColorHandlersEvent.Block.HANDLERS.get(solid).getColor(solid.defaultBlockState(), null, null, 0));
        assertEquals(DyeColors.getColor(9, 1), RegisterColorHandlersEvent.Item.HANDLERS.get(solid.asItem()).getColor(new ItemStack(solid), 0));
    }
}

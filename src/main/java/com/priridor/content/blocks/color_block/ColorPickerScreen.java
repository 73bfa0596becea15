package com.priridor.content.blocks.color_block;

import com.priridor.PririDor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Colour picker opened from a placed Color Block, a held Color Block item or the Color Brush: one hex
 * field per face (a single one for the brush) and an Apply button that sends a
 * {@link ColorBlockApplyPacket}.
 */
public class ColorPickerScreen extends AbstractContainerScreen<ColorPickerMenu> {
    // Direction index order, as in ColorBlockItem's tooltip.
    private static final String[] DIRS = {"DOWN","UP","NORTH","SOUTH","WEST","EAST"};
    /**
     * Per-face fallback: a field that does not parse keeps this value.
     */
    private final int[] startColors = new int[6];
    private final List<EditBox> fields = new ArrayList<>();

    public ColorPickerScreen(ColorPickerMenu menu, Inventory inventory, Component title) { super(menu, inventory, title); }

    @Override
    protected void init() {
        super.init();
        // Block and brush openers send a ColorSyncPacket just before the menu; an item starts from
        // its own six face colors.
        List<Integer> start = menu.fromBlock || menu.isBrush ? ColorSyncPacket.CLIENT_DATA.colors()
                : minecraft.player.getItemInHand(menu.hand).get(PririDor.FACE_COLORS.get());
        // Anything but a six-entry list starts every face at -1, opaque white, which shows as
        // #FFFFFF.
        for (int i=0;i<6;i++) startColors[i] = start != null && start.size() == 6 ? start.get(i) : -1;
        fields.clear();
        // The brush gets one field; fieldColor reads it for all six faces, so Apply sends six
        // equal colours.
        int count = menu.isBrush ? 1 : 6;
        for (int i=0;i<count;i++) {
            EditBox field = new EditBox(font, leftPos + 40, topPos + 8 + i * 22, 80, 18, menu.isBrush ? title : Component.literal(DIRS[i]));
            // Alpha is dropped for display: 0xFF123456 shows as #123456.
            field.setValue(String.format("#%06X", startColors[i] & 0xFFFFFF));
            fields.add(addRenderableWidget(field));
        }
        addRenderableWidget(Button.builder(Component.literal("应用"), b -> apply()).bounds(leftPos + 40, topPos + 8 + count * 22, 80, 20).build());
    }

    /** Reads six hex digits (a leading # allowed) as an opaque colour; anything else keeps the fallback. */
    private static int parse(String text, int fallback) {
        String hex = text.startsWith("#") ? text.substring(1) : text;
        // Alpha is forced opaque: "#a0b0c0" and "a0b0c0" both give 0xFFA0B0C0, while "abc" or "not
        // hex" give the fallback.
        return hex.matches("[0-9a-fA-F]{6}") ? 0xFF000000 | Integer.parseInt(hex, 16) : fallback;
    }

    private int fieldColor(int face) { return parse(fields.get(menu.isBrush ? 0 : face).getValue(), startColors[face]); }

    private void apply() {
        List<Integer> colors = new ArrayList<>(6);
        for (int i=0;i<6;i++) colors.add(fieldColor(i));
        // Item and brush pickers send the sentinel in place of a block position.
        BlockPos pos = menu.fromBlock ? menu.targetPos : ColorBlockApplyPacket.SENTINEL;
        PacketDistributor.sendToServer(new ColorBlockApplyPacket(pos, menu.hand, colors));
        onClose();
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // Swatches follow the typed text live and show the start colour while a field is
        // unreadable.
        for (int i=0;i<fields.size();i++) graphics.fill(leftPos + 10, topPos + 8 + i * 22, leftPos + 30, topPos + 26 + i * 22, fieldColor(i));
    }
}

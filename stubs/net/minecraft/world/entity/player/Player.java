// Stand-in for Minecraft 1.21.1's Player (with NeoForge's openMenu taking extra data).
package net.minecraft.world.entity.player;

import io.netty.buffer.Unpooled;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

public class Player {
    private static int nextId;
    private final int id = ++nextId;
    private final Level level;
    private final Inventory inventory;
    private boolean shiftKeyDown;
    public boolean creative;
    // The eye position.
    private double x, y, z;
    public AbstractContainerMenu containerMenu = new AbstractContainerMenu(null, 0) {};

    public Player(Level level, Inventory inventory) {
        this.level = level;
        this.inventory = inventory;
        level.players().add(this);
    }

    public int getId() { return id; }
    public Level level() { return level; }
    public Inventory getInventory() { return inventory; }
    public ItemStack getItemInHand(InteractionHand hand) { return inventory.hands[hand.ordinal()]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { inventory.hands[hand.ordinal()] = stack; }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
    public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public boolean isCreative() { return creative; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    // Distance from the eye to the block's cube against the usual reach of 4.5, plus extra.
    public boolean canInteractWithBlock(BlockPos pos, double extra) {
        double dx = Math.max(Math.max(pos.getX() - x, x - pos.getX() - 1), 0);
        double dy = Math.max(Math.max(pos.getY() - y, y - pos.getY() - 1), 0);
        double dz = Math.max(Math.max(pos.getZ() - z, z - pos.getZ() - 1), 0);
        // The reach is fixed here; Minecraft reads it from the block interaction range attribute.
        return dx * dx + dy * dy + dz * dz < (4.5 + extra) * (4.5 + extra);
    }

    // Opens the menu here, then its client copy from the extra data and the screen registered for its type.
    public void openMenu(MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        // The container id is the player's id here; Minecraft's server player counts container ids
        // from 1 to 100.
        containerMenu = provider.createMenu(id, inventory, this);
        FriendlyByteBuf data = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(data);
        Minecraft minecraft = Minecraft.getInstance();
        Player client = minecraft.player;
        // Here the client menu is built at once from the buffer, where Minecraft sends the data in
        // a packet.
        client.containerMenu = containerMenu.getType().create(id, client.inventory, data);
        minecraft.setScreen(RegisterMenuScreensEvent.createScreen(client.containerMenu, client.inventory, provider.getDisplayName()));
    }
}

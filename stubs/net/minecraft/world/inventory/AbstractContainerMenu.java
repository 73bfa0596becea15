// Stand-in for Minecraft 1.21.1's AbstractContainerMenu, without slots.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }
    public ItemStack quickMoveStack(Player player, int slot) { return ItemStack.EMPTY; }
    /**
     * Always true here; Minecraft makes each menu decide.
     */
    public boolean stillValid(Player player) { return true; }
    // Syncing slots to the client is not modelled: both sides share one inventory.
    public void broadcastChanges() {}
}

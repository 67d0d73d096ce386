// Stand-in for Minecraft's AbstractContainerMenu (not the game's code): slots, shared numbers and shift-click moves.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.game.ClientboundContainerSetContentPacket;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private final List<ContainerData> dataSlots = new ArrayList<>();
    private final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    protected void addDataSlots(ContainerData data) { dataSlots.add(data); }

    /**
     * An id past the last shared number is ignored here, while Minecraft looks the id up in its
     * list of data slots and throws when it is out of range.
     */
    public void setData(int id, int value) {
        int base = 0;
        for (ContainerData data : dataSlots) {
            if (id < base + data.getCount()) {
                data.set(id - base, value);
                return;
            }
            base += data.getCount();
        }
    }

    // Sends the slot items and shared numbers to the client's copy of this menu.
    public void broadcastChanges(ServerGamePacketListenerImpl connection) {
        List<ItemStack> items = new ArrayList<>();
        for (Slot slot : slots) items.add(slot.getItem().copy());
        List<Integer> data = new ArrayList<>();
        for (ContainerData d : dataSlots) for (int i = 0; i < d.getCount(); i++) data.add(d.get(i));
        connection.send(new ClientboundContainerSetContentPacket(containerId, items, data.stream().mapToInt(Integer::intValue).toArray()));
    }

    public void initializeContents(ClientboundContainerSetContentPacket packet) {
        for (int i = 0; i < packet.items().size() && i < slots.size(); i++) slots.get(i).set(packet.items().get(i));
        for (int i = 0; i < packet.data().length; i++) setData(i, packet.data()[i]);
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    // Moves the stack into slots [start, end), first merging with like stacks, then into empty slots.
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int k = 0; k < end - start && !stack.isEmpty(); k++) {
                Slot slot = slots.get(reverse ? end - 1 - k : start + k);
                ItemStack target = slot.getItem();
                if (!slot.mayPlace(stack)) continue;
                // The merge here matches only the item, not its components, while Minecraft merges
                // only stacks with the same item and equal components.
                if (pass == 0 && !target.isEmpty() && target.is(stack.getItem())) {
                    int n = Math.min(stack.getCount(), slot.getMaxStackSize(stack) - target.getCount());
                    if (n > 0) {
                        target.grow(n);
                        stack.shrink(n);
                        moved = true;
                    }
                } else if (pass == 1 && target.isEmpty()) {
                    ItemStack placed = stack.copy();
                    placed.setCount(Math.min(stack.getCount(), slot.getMaxStackSize(stack)));
                    stack.shrink(placed.getCount());
                    slot.set(placed);
                    moved = true;
                }
            }
        }
        return moved;
    }
}

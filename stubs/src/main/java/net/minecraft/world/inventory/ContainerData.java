// Stand-in for Minecraft's ContainerData (not the game's code): numbers a menu shares with its screen.
package net.minecraft.world.inventory;

public interface ContainerData {
    int get(int index);

    void set(int index, int value);

    int getCount();
}

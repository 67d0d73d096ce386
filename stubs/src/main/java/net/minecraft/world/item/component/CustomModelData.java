// Stand-in for Minecraft's CustomModelData (not the game's code): model selectors kept on a stack.
package net.minecraft.world.item.component;

import java.util.List;

public record CustomModelData(List<Float> floats, List<Boolean> flags, List<String> strings, List<Integer> colors) {
    public String getString(int index) {
        return index < strings.size() ? strings.get(index) : null;
    }
}

// Stand-in for Minecraft's ValueOutput (not the game's code): where saved data is written, backed by a CompoundTag.
package net.minecraft.world.level.storage;

import net.minecraft.nbt.CompoundTag;

public class ValueOutput {
    private final CompoundTag tag;

    public ValueOutput(CompoundTag tag) { this.tag = tag; }

    public void putInt(String key, int value) { tag.putInt(key, value); }

    public void putBoolean(String key, boolean value) { tag.putBoolean(key, value); }

    public void putString(String key, String value) { tag.putString(key, value); }

    public CompoundTag tag() { return tag; }
}

// Stand-in for Minecraft's NonNullList (not the game's code): a fixed-size list filled with a default value.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.Arrays;

public class NonNullList<E> extends AbstractList<E> {
    private final Object[] values;

    private NonNullList(Object[] values) { this.values = values; }

    public static <E> NonNullList<E> withSize(int size, E fill) {
        Object[] values = new Object[size];
        Arrays.fill(values, fill);
        return new NonNullList<>(values);
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) { return (E) values[index]; }

    @SuppressWarnings("unchecked")
    @Override
    public E set(int index, E value) {
        E old = (E) values[index];
        // Null is stored unchecked here; the game's NonNullList rejects a null value.
        values[index] = value;
        return old;
    }

    @Override
    public int size() { return values.length; }
}

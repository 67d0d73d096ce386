// Stand-in for Minecraft's EntityDataSerializers (not the game's code).
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> INT = new EntityDataSerializer<>("int");

    private EntityDataSerializers() {}
}

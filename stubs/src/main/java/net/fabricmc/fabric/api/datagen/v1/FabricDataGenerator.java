// Stand-in for Fabric API's FabricDataGenerator (not Fabric's code): hands out empty packs.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
    public Pack createPack() {
        return new Pack();
    }

    public static class Pack {
    }
}

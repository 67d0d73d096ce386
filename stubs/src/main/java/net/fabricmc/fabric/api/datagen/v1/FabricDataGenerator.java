// Stand-in for Fabric API's FabricDataGenerator (not Fabric's code): counts the packs a mod asks for.
package net.fabricmc.fabric.api.datagen.v1;

import java.util.ArrayList;
import java.util.List;

public class FabricDataGenerator {
    private final List<Pack> packs = new ArrayList<>();

    public Pack createPack() {
        Pack pack = new Pack();
        packs.add(pack);
        return pack;
    }

    public List<Pack> getPacks() { return packs; }

    public static class Pack {
    }
}

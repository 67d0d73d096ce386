// Stand-in for Fabric API's DataGeneratorEntrypoint (not Fabric's code).
package net.fabricmc.fabric.api.datagen.v1;

public interface DataGeneratorEntrypoint {
    void onInitializeDataGenerator(FabricDataGenerator generator);
}

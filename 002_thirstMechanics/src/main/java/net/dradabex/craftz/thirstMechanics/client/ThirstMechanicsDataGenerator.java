/*
 * Fabric data generation entrypoint. Its hook is empty, so it adds no providers and generates no
 * files.
 */
package net.dradabex.craftz.thirstMechanics.client;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

import org.jspecify.annotations.NonNull;

public class ThirstMechanicsDataGenerator implements DataGeneratorEntrypoint {

    @Override
    public void onInitializeDataGenerator(@NonNull FabricDataGenerator fabricDataGenerator) {
    }
}

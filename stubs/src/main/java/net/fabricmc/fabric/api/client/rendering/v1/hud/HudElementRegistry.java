// Stand-in for Fabric API's HudElementRegistry (not Fabric's code): the ordered HUD layers; vanilla ones draw nothing here.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    private static final List<Layer> LAYERS = new ArrayList<>();

    static {
        // Only the food bar exists here, unlike Fabric's full vanilla set.
        addLast(VanillaHudElements.FOOD_BAR, (graphics, deltaTracker) -> {});
    }

    private HudElementRegistry() {}

    public static void addLast(Identifier id, HudElement element) { LAYERS.add(new Layer(id, element)); }

    public static void attachElementAfter(Identifier after, Identifier id, HudElement element) {
        for (int i = 0; i < LAYERS.size(); i++) {
            if (LAYERS.get(i).id().equals(after)) {
                LAYERS.add(i + 1, new Layer(id, element));
                return;
            }
        }
        throw new IllegalArgumentException("No HUD element " + after);
    }

    // Stand-in: the layers in drawing order.
    public static List<Layer> layers() { return Collections.unmodifiableList(LAYERS); }

    public record Layer(Identifier id, HudElement element) {}
}

/*
 * Tests the thirst HUD by rendering a client frame and counting blits whose texture path starts
 * with textures/gui/thirst_. It checks icon counts for a given thirst, where the bar sits on a 427
 * by 240 GUI, the poisoned textures, and the raised row while the air bar shows.
 */
package net.dradabex.craftz.thirstMechanics;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.dradabex.craftz.thirstMechanics.client.ThirstMechanicsClient;

import org.junit.jupiter.api.Test;

class ThirstHudTest extends ThirstTestBase {

    private List<GuiGraphicsExtractor.Blit> thirstBlits() {
        return client.renderFrame().draws.stream()
                .filter(d -> d instanceof GuiGraphicsExtractor.Blit b && b.texture().getPath().startsWith("textures/gui/thirst_"))
                .map(d -> (GuiGraphicsExtractor.Blit) d).toList();
    }

    private long count(List<GuiGraphicsExtractor.Blit> blits, String name) {
        return blits.stream().filter(b -> b.texture().getPath().equals("textures/gui/" + name + ".png")).count();
    }

    @Test
    void thirstBarDrawsTenIconsFedByTheSyncPayload() {
        setThirst(12);
        // /hydrate refills to 20. With the interval set to 1, seven ticks lower it by one each, to
        // 13, which also reaches the client.
        server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), "/hydrate");
        ThirstMechanics.CONFIG.decrementIntervalTicks = 1;
        tick(7);
        assertEquals(13, ThirstMechanicsClient.thirst);

        List<GuiGraphicsExtractor.Blit> blits = thirstBlits();
        // Ten empty backgrounds are drawn, and 13 points fill 6 full icons of two points each plus
        // 1 half icon.
        assertEquals(10, count(blits, "thirst_empty"));
        assertEquals(6, count(blits, "thirst_full"));
        assertEquals(1, count(blits, "thirst_half"));
        // x = 427 / 2 + 81 = 213 + 81 = 294 by integer division, and y = 240 - 49 = 191.
        assertEquals(427 / 2 + 81, blits.get(0).x());
        assertEquals(240 - 49, blits.get(0).y());
    }

    @Test
    void poisonedTexturesAndRaisedWhenAirShows() {
        // Thirst 3 gives 1 full and 1 half icon in the poisoned textures.
        ThirstMechanicsClient.thirst = 3;
        ThirstMechanicsClient.poisoned = true;
        player.setAirSupply(100);
        client.tick();
        List<GuiGraphicsExtractor.Blit> blits = thirstBlits();
        assertEquals(1, count(blits, "thirst_poisoned_full"));
        assertEquals(1, count(blits, "thirst_poisoned_half"));
        // An air supply below full lifts the row by 10, from 191 to 181.
        assertEquals(240 - 59, blits.get(0).y());
    }
}

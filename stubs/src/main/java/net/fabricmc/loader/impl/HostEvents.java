// Stand-in host's event log (not Fabric's code): what the host does (sounds, explosions, entities, payloads), one line each.
package net.fabricmc.loader.impl;

import java.util.ArrayList;
import java.util.List;

public final class HostEvents {
    private static final List<String> EVENTS = new ArrayList<>();
    public static boolean echo = false;

    private HostEvents() {}

    public static synchronized void log(String line) {
        EVENTS.add(line);
        if (echo) System.out.println(line);
    }

    public static synchronized List<String> events() { return new ArrayList<>(EVENTS); }

    public static synchronized void clear() { EVENTS.clear(); }
}

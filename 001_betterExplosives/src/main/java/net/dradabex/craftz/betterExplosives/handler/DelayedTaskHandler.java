/*
 * Keeps a static list of actions to run on a later server tick. schedule records the target tick.
 * The end-of-tick listener installed by register removes and runs that server's due tasks.
 * register has to be called before any scheduled task can run.
 */
package net.dradabex.craftz.betterExplosives.handler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

public class DelayedTaskHandler {

    private record Task(MinecraftServer server, int runAtTick, Runnable action) {}

    /**
     * Shared by every server in the JVM; each task keeps its server, so tick runs only that
     * server's tasks.
     */
    private static final List<Task> TASKS = new ArrayList<>();

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(DelayedTaskHandler::tick);
    }

    // Runs the task at the end of the server tick that comes delayTicks ticks from now.
    public static void schedule(MinecraftServer server, int delayTicks, Runnable action) {
        // A delay of 0 or less becomes 1; e.g. at tick 100 with a delay of 20, the task runs at
        // the end of tick 120.
        TASKS.add(new Task(server, server.getTickCount() + Math.max(1, delayTicks), action));
    }

    private static void tick(MinecraftServer server) {
        // Due tasks are collected first and run after the loop, so an action can call schedule
        // without disturbing the iterator, and a task it schedules runs on a later tick at the
        // earliest.
        List<Task> due = new ArrayList<>();
        Iterator<Task> it = TASKS.iterator();
        while (it.hasNext()) {
            Task task = it.next();
            if (task.server() == server && task.runAtTick() <= server.getTickCount()) {
                due.add(task);
                it.remove();
            }
        }
        due.forEach(task -> task.action().run());
    }
}

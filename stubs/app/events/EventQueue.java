// Stand-in for renamed Facebook SDK (app-event queue) internals reached only by the merged library kinds of app/task/TaskRunnable.kt; hands on to the SDK's event queue.
package app.events;

public final class EventQueue {
    private EventQueue() {}

    public static void flush(FlushReason reason) {
        com.facebook.appevents.AppEventQueue.flush(com.facebook.appevents.FlushReason.valueOf(reason.name()));
    }
}

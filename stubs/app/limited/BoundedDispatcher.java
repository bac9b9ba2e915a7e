// Stand-in for kotlinx.coroutines' limited-parallelism dispatcher (its queue and downstream dispatcher, kind 3); only the merged kinds of app/tasks/BackgroundTask reach it.
package app.limited;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.tasks.DispatchTarget;

public class BoundedDispatcher {
    public final DispatchTarget dispatcher;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public BoundedDispatcher(DispatchTarget dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void enqueue(Runnable task) {
        queue.add(task);
    }

    public Runnable nextTask() {
        return queue.poll();
    }
}

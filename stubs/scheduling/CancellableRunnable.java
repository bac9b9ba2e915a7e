// Stand-in for a scheduled task whose flag TaggedPair sets before cancelling its future.
package scheduling;

public class CancellableRunnable {
    public volatile boolean cancelled;
}

// Stand-in for the merged runnable that hands a failed request's code to its callback (kind 9); the
// callbacks TaggedPair pairs it with have no failure step, so run() delivers nothing.
package dispatch;

public class DispatchRunnable implements Runnable {
    public final Object target;
    public final int code;
    public final int kind;

    public DispatchRunnable(Object target, int code, int kind) {
        this.target = target;
        this.code = code;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}

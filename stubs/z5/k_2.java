// Google Fit's Session under the decompiled name the code calls: a named activity from a (start)
// to b (end), in milliseconds.
package z5;

public class k_2 {
    public final long a;
    public final long b;
    public final String name;
    public final String identifier;
    public final String description;
    public final int activity;
    public final q_2 application;
    public final Long activeTime;

    public k_2(long start, long end, String name, String identifier, String description, int activity,
               q_2 application, Long activeTime) {
        this.a = start;
        this.b = end;
        this.name = name;
        this.identifier = identifier;
        this.description = description;
        this.activity = activity;
        this.application = application;
        this.activeTime = activeTime;
    }

    public String getIdentifier() {
        return identifier;
    }
}

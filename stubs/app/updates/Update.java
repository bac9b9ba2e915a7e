// Stand-in for a renamed library internal: one update handed to an UpdateHandler (kind 7); only the merged kinds of app/tasks/BackgroundTask reach it.
package app.updates;

public class Update {
    public final Object value;

    public Update(Object value) {
        this.value = value;
    }
}

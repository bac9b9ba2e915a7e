/*
 * An immutable holder for one text string, set once at construction.
 */
package app.workout.assistant;

public final class Label {
    public final String text;

    public Label(String text) {
        this.text = text;
    }
}

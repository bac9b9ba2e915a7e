package catalog;

/** A built-in exercise as the exercise picker lists it: its tag (index in the exercise catalogue) and name. */
public class AppExercise {
    private final int tag;
    private final String name;

    public AppExercise(int tag, String name) {
        this.tag = tag;
        this.name = name;
    }

    public int getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}

package model;

/** A catalog category (also a workout tag): its id and the string resources of its title and description. */
public class WorkoutCategory {
    private final int id;
    private final int title;
    private final int description;

    public WorkoutCategory(int id, int title, int description) {
        this.id = id;
        this.title = title;
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public int getTitle() {
        return title;
    }

    public int getDescription() {
        return description;
    }

    /** The tag's display name, the same resource as its title. */
    public int getNameResId() {
        return title;
    }
}

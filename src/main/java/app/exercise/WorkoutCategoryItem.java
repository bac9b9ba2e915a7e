package app.exercise;

import java.util.ArrayList;

/**
 * A card of WorkoutCategoryAdapter: a catalog plan's id, picture resource and title, and the
 * muscle-group names shown as its tags.
 */
public final class WorkoutCategoryItem {
    public final int planId;
    public final int imageUrl;
    public final String title;
    public final ArrayList subtitles;

    public WorkoutCategoryItem(int planId, int imageUrl, String title, ArrayList subtitles) {
        this.planId = planId;
        this.imageUrl = imageUrl;
        this.title = title;
        this.subtitles = subtitles;
    }
}

/*
 * Card data bound by AllWorkoutsAdapter; locked starts false, so a card shows no lock parts unless
 * it is set.
 */
package app.exercise;

import java.util.ArrayList;

public final class WorkoutSummaryItem {
    public int imageUrl;
    public int planId;
    public ArrayList subtitles;
    public String title;
    public boolean locked = false;
}

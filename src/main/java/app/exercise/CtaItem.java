/*
 * Marker entry with no state; WorkoutCategoryAdapter maps each instance to its CTA row, view type
 * 4.
 */
package app.exercise;

public final class CtaItem {
    public CtaItem() {
    }
}

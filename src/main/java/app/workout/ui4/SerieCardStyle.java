package app.workout.ui4;

/** The serie card styles of the live workout's series list, in the order of their sizes. */
public enum SerieCardStyle {
    CURRENT_SERIE_SMALL,
    NON_CURRENT_SERIE_SMALL
}

package app.workout.ui4;

/**
 * The adapter tags each card view with the style it last applied.
 */
public enum SerieCardStyle {
    CURRENT_SERIE_BIG,
    CURRENT_SERIE_SMALL,
    NON_CURRENT_SERIE_SMALL
}

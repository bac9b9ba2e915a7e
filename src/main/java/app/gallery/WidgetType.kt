package app.gallery

/**
 * The layouts of the workout share widget, in the order the widget picker lists them; the share
 * adapter uses the ordinal as its view type.
 */
enum class WidgetType {
    WIDGET_DEFAULT,
    WIDGET_TRAINED_MUSCLES,
    WIDGET_DATE_AND_NAME,
    WIDGET_NAME_TIME_EXERCISES_AND_KCAL,
    WIDGET_TIME_EXERCISES_KCAL_HORIZONTAL,
    WIDGET_ALL_INFO,
    WIDGET_TIME_EXERCISES_KCAL_VERTICAL
}

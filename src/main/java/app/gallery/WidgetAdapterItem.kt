package app.gallery

/**
 * Pairs a widget type with a mutable selection flag; data-class equality compares both fields.
 */
data class WidgetAdapterItem(

    var isSelected: Boolean,

    val widgetType: WidgetType
)

package inputs

/** Strokes a series card while its field has focus (app.muscle.CardFocusStrokeListener). */
typealias CardFocusListener = app.muscle.CardFocusStrokeListener

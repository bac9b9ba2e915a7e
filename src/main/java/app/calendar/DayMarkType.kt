package app.calendar

/** What a marked day of the calendar holds (the second of a highlights pair): a workout, or a body record (its own colour). */
enum class DayMarkType { WORKOUT, MY_BODY }

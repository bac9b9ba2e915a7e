package mybodyorigin

/** The screen a body record was opened from; it decides the analytics events of a save. */
enum class ClassOpenRegisterMyBodyAddEdit {
    CALENDAR_FRAGMENT,
    MY_BODY_FRAGMENT,
}

package app.extensions

/** Plugin types looked up by MultiModeHelper: a formatter and its base type. */
interface FormatterBase

interface TimeFormatter

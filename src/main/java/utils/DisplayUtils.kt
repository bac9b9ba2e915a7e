package utils

/** Display unit conversions (dp to px): the app's ViewUtils under the name these callers use. */
typealias DisplayUtils = uiutils.ViewUtils

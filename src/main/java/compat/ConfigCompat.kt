package compat

/** The locale list of a configuration (localeutils.SystemLocales). */
typealias ConfigCompat = localeutils.SystemLocales

package app.collections

/** The list helpers under the package some screens import. */
typealias ListHelper = ee.ListHelper

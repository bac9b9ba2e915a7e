package app.collectionutils

/** The list helpers under the package the photo gallery's observer imports them from. */
typealias ListUtils = util.ListUtils

package metadata.names

/** A class id (package and relative class name), under the name the class resolver takes. */
typealias ClassIdHolder = app.names.ClassIdHolder

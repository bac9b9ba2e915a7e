package finder

import metadata.deserialization.DelegateHandler

/** The class-data finder role, which DelegateHandler's reflect kind plays. */
typealias ClassDataLookup = DelegateHandler

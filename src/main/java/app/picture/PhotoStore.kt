package app.picture

/** The share-workout photo store, under the name this package's callers use. */
typealias PhotoStore = photos.PhotoStore

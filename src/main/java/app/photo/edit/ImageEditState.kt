package app.photo.edit

/** The share-image editor's state, under the name its view model imports. */
typealias ImageEditState = app.photo.share.ImageEditState

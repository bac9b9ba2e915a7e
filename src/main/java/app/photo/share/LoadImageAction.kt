package app.photo.share

/** The crop result's name for the photo update: kind 0 the shown image, 1 the original (background) one. */
typealias LoadImageAction = editor.ImageUriUpdate

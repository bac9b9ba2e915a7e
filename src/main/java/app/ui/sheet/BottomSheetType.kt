package app.ui.sheet

/** Which sheet the body screens open: the photo gallery of a record, or adding/editing a record. */
enum class BottomSheetType {
    PHOTO_GALLERY_BOTTOM_SHEET,
    ADD_EDIT_BOTTOM_SHEET
}

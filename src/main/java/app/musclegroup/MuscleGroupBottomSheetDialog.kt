package app.musclegroup

/** The freestyle screens' muscle-focus sheet (MenuClickListener kind 2): the sheet app.equipment.PurchaseDialogFragment. */
typealias MuscleGroupBottomSheetDialog = app.equipment.PurchaseDialogFragment

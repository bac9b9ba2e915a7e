package app.util6

import R5.h_2
import android.view.Window
import com.google.android.material.bottomsheet.BottomSheetBehavior

// WorkoutUtils' bottom-sheet setup in the receiver form the chronometer settings sheet calls.

fun h_2?.setupBottomSheetDialog(dialogName: String, otherDialog: h_2?, otherName: String): BottomSheetBehavior<*> =
    WorkoutUtils.setupBottomSheetDialog(this, dialogName, otherDialog, otherName)

fun h_2.setupBottomSheetWindow(behavior: BottomSheetBehavior<*>): Window? =
    WorkoutUtils.setupBottomSheetWindow(this, behavior)

package app.base;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Base of the bottom-sheet dialog fragments that the Hilt fragment bases (app.editor) extend. */
public abstract class BaseFragment extends BottomSheetDialogFragment {
}

/*
 * Holds a root ConstraintLayout and a title text. bind checks two views by id through e_2.o and
 * builds the binding with layoutType 2; if a lookup returns null, it throws naming the first id
 * that did. The second constructor fixes layoutType at 0.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.bumptech.glide.e_2;

import G2.a_2;

public final class ProgressTextBinding implements a_2 {

	// identifies which layout created this binding
	public final int layoutType;
	public final ConstraintLayout rootLayout;
	public final MaterialTextView titleText;

	public ProgressTextBinding(ConstraintLayout rootLayout, MaterialTextView titleText, int layoutType) {
		this.layoutType = layoutType;
		this.rootLayout = rootLayout;
		this.titleText = titleText;
	}

	public static ProgressTextBinding bind(View rootView) {
		// missingId tracks which id is being checked, so the exception names the right view. If
		// the first lookup is null, missingId still holds its initial value; if only the second is
		// null, it has already moved to the second id.
		int missingId = 2131363569;
		// The first view, cast to ProgressBar, is only checked for presence and is not kept.
		if ((ProgressBar) e_2.o(rootView, 2131363569) != null) {
			missingId = 2131364320;
			MaterialTextView titleText = (MaterialTextView) e_2.o(rootView, 2131364320);
			if (titleText != null) {
				ConstraintLayout rootLayout = (ConstraintLayout) rootView;
				return new ProgressTextBinding(rootLayout, titleText, 2);
			}
		}
		// getResourceName turns the id into its resource name for the message, and a
		// NullPointerException is thrown rather than returning a partial binding.
		String resourceName = rootView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final View b() {
		return rootLayout;
	}

	/**
	 * This overload fixes layoutType at 0 and sets rootLayout and titleText from its first and
	 * third arguments.
	 */
	public ProgressTextBinding(ConstraintLayout rootLayout, MaterialTextView otherText, MaterialTextView titleText) {
		this.layoutType = 0;
		this.rootLayout = rootLayout;
		this.titleText = titleText;
	}
}

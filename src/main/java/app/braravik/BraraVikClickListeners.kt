package app.braravik

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * The finished-workout summary's clicks; [kind] selects the view: 0 the date field and 1 the card
 * around it (date picker), 2 the toolbar's back arrow (notes analytics, then back), 3 to 5 the
 * locked pro stats (landing page).
 */
class DoublePickerCallback(val fragment: BraraVikFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0, 1 -> fragment.showDatePickerDialog()
            2 -> {
                fragment.sendNotesAnalytics()
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            else -> fragment.openLandingPage()
        }
    }
}

/** The summary's banner (kind 0): hidden when no ad loads. */
class BannerAdListener(val adView: AdView, val kind: Int) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        adView.visibility = View.GONE
    }
}

/** Kind 0: while the notes field is touched, the scrolling parent leaves the gesture to it. */
class ApplyClickListener(val fragment: BraraVikFragment, val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        v.parent?.requestDisallowInterceptTouchEvent(event.actionMasked != MotionEvent.ACTION_UP)
        return false
    }
}

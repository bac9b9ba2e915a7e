package databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.textview.MaterialTextView

/** View binding of layout layout_loading: the overlay shown while a request runs, with its message. */
class LayoutLoadingBinding(
    private val rootView: View,
    @JvmField val loadingText: MaterialTextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): LayoutLoadingBinding = LayoutLoadingBinding(view, view.findViewById(R.id.loadingText))
    }
}

/*
 * Holds the onboarding layout's root with its back button, next button and progress bar; inflate
 * makes the view, optionally adds it to the parent, and lets bind find the three children by id.
 */
package onboardingbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R

/** View binding of layout onboarding. */
class OnboardingBinding(
    private val rootView: View,
    @JvmField val backButton: View,
    @JvmField val nextButton: View,
    @JvmField val progressBar: ProgressBar,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): OnboardingBinding {
            // Attaching is left to addView below, so the view inflate returns is always the
            // layout's own root, never the parent; passing true here would instead return the
            // parent and break bind's lookups.
            val view = inflater.inflate(R.layout.onboarding, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): OnboardingBinding = OnboardingBinding(
            view,
            view.findViewById(R.id.backButton),
            view.findViewById(R.id.nextButton),
            view.findViewById(R.id.progressBar),
        )
    }
}

/*
 * Inflates splash_onboarding and keeps the exit and login buttons found in it.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R

/** View binding of the onboarding intro (layout splash_onboarding): its start and login buttons. */
class SplashOnboardingBinding(private val rootView: View, val exitButton: View, val loginButton: View) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): SplashOnboardingBinding {
            // No parent is given, so the root's layout_ attributes are not turned into layout
            // params; the container it is later added to decides its size.
            val view = inflater.inflate(R.layout.splash_onboarding, null, false)
            return SplashOnboardingBinding(view, view.findViewById(R.id.exitButton), view.findViewById(R.id.loginButton))
        }
    }
}

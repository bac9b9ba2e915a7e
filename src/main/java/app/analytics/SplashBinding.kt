/*
 * Binds the splash screen layout activity_splash: inflate builds it with no parent, and bind keeps
 * the root together with its animation view, found by id.
 */
package app.analytics

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.galdeVik.pedro.gymWorkoutPlan.R

/** View binding of the splash screen (layout activity_splash): its animation. */
class SplashBinding(private val rootView: View, val animationView: LottieAnimationView) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * With a null parent, the root's layout_ attributes are not turned into layout params;
         * whoever attaches the view sets them.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SplashBinding = bind(inflater.inflate(R.layout.activity_splash, null, false))

        @JvmStatic
        fun bind(view: View): SplashBinding = SplashBinding(view, view.findViewById(R.id.animationView))
    }
}

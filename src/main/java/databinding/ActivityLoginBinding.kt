/*
 * Binds the login layout: a back button, a title, the policies text, three sign-in cards with
 * their labels and a progress bar. Every field is a plain View, so callers get visibility and
 * click handling directly but need a cast for anything widget-specific.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R

/** View binding of layout activity_login. */
class ActivityLoginBinding(
    private val rootView: View,
    @JvmField val buttonBack: View,
    @JvmField val textViewTitle: View,
    @JvmField val cardViewWhite1: View,
    @JvmField val cardViewWhite2: View,
    @JvmField val cardViewTransparent: View,
    @JvmField val textViewPolicies: View,
    @JvmField val textViewWhite1: View,
    @JvmField val textViewTransparent: View,
    @JvmField val progressBar: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityLoginBinding {
            // The parent lends only its layout params; the view joins it on the next line, and
            // only when attachToParent is true and parent is non-null.
            val view = inflater.inflate(R.layout.activity_login, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Because every field is View, a lookup in the wrong slot still compiles. The order must
         * match the constructor: for example, the fifth argument is cardViewWhite2, not
         * cardViewTransparent.
         */
        @JvmStatic
        fun bind(view: View): ActivityLoginBinding = ActivityLoginBinding(
            view,
            view.findViewById(R.id.buttonBack),
            view.findViewById(R.id.textViewTitle),
            view.findViewById(R.id.cardViewWhite1),
            view.findViewById(R.id.cardViewWhite2),
            view.findViewById(R.id.cardViewTransparent),
            view.findViewById(R.id.textViewPolicies),
            view.findViewById(R.id.textViewWhite1),
            view.findViewById(R.id.textViewTransparent),
            view.findViewById(R.id.progressBar),
        )
    }
}

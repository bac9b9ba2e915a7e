/*
 * Binds the exclusive premium screen's layout to typed fields for its root and its purchase and
 * close buttons. inflate builds the view tree and hands it to bind, which looks up each child by
 * id and passes the results to the constructor.
 */
package customworkoutbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R

/** View binding of layout exclusive_premium_activity. */
class ExclusivePremiumActivityBinding(
    private val rootView: View,
    @JvmField val purchaseButton: View,
    @JvmField val closeButton: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ExclusivePremiumActivityBinding {
            // The parent supplies layout params only; attaching is left to the next line.
            val view = inflater.inflate(R.layout.exclusive_premium_activity, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * A missing id gives findViewById a null, which the non-null constructor parameters reject
         * with a NullPointerException when bind runs.
         */
        @JvmStatic
        fun bind(view: View): ExclusivePremiumActivityBinding = ExclusivePremiumActivityBinding(
            view,
            view.findViewById(R.id.purchaseButton),
            view.findViewById(R.id.closeButton),
        )
    }
}

/*
 * Binds the main screen's root and twenty child views in one pass: inflate builds activity_main,
 * and bind casts the root and finds each child by id. The children are passed in the constructor's
 * order. The binding keeps no state beyond these references, and getRoot returns the coordinator
 * layout taken as the root. The arguments are positional, so adding or moving a view means
 * changing the constructor and bind together.
 */
package app.binding2

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.custom.NestedCoordinatorLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator

/**
 * View binding of the main screen (layout activity_main): the screens' frame, the bottom navigation,
 * the floating bar with its four slots, and the update card.
 */
class BottomNavBinding(
    val coordinatorLayout: NestedCoordinatorLayout,
    val bottomNavigation: BottomNavigationView,
    val bottomNavigationShadow: View,
    val frameNavBarFrame: View,
    val frameNavBarFrame2: View,
    val upScrollArrowImage: ImageView,
    val firstFrame: MaterialCardView,
    val secondFrame: MaterialCardView,
    val thirdFrame: MaterialCardView,
    val fourthFrame: MaterialCardView,
    val firstPartNavBarTextview: TextView,
    val secondPartNavBarTextview: TextView,
    val thirdPartNavBarTextview: TextView,
    val fourthPartNavBarTextview: TextView,
    val bannerFrame: FrameLayout,
    val promotionCard: MaterialCardView,
    val progressLayout: LinearLayoutCompat,
    val promptLayout: LinearLayoutCompat,
    val progressIndicator: CircularProgressIndicator,
    val updateButton: MaterialButton,
    val closeUpdateButton: ImageView,
) : ViewBinding {

    override fun getRoot(): View = coordinatorLayout

    companion object {
        /**
         * Inflates with no parent, so the root's layout_ attributes are not resolved against a
         * container, and nothing is attached; the caller decides where the root goes.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): BottomNavBinding = bind(inflater.inflate(R.layout.activity_main, null, false))

        /**
         * The passed view itself must be a NestedCoordinatorLayout, or the cast throws, and each
         * child must match its field's type. The bottom navigation alone is looked up by a literal
         * numeric id instead of an R.id field, so renaming ids in the layout does not reach it.
         */
        @JvmStatic
        fun bind(view: View): BottomNavBinding = BottomNavBinding(
            view as NestedCoordinatorLayout,
            view.findViewById(2131361796),
            view.findViewById(R.id.bottomNavigationShadow),
            view.findViewById(R.id.frameNavBarFrame),
            view.findViewById(R.id.frameNavBarFrame2),
            view.findViewById(R.id.upScrollArrowImage),
            view.findViewById(R.id.firstFrame),
            view.findViewById(R.id.secondFrame),
            view.findViewById(R.id.thirdFrame),
            view.findViewById(R.id.fourthFrame),
            view.findViewById(R.id.firstPartNavBarTextview),
            view.findViewById(R.id.secondPartNavBarTextview),
            view.findViewById(R.id.thirdPartNavBarTextview),
            view.findViewById(R.id.fourthPartNavBarTextview),
            view.findViewById(R.id.bannerFrame),
            view.findViewById(R.id.promotionCard),
            view.findViewById(R.id.progressLayout),
            view.findViewById(R.id.promptLayout),
            view.findViewById(R.id.progressIndicator),
            view.findViewById(R.id.updateButton),
            view.findViewById(R.id.closeUpdateButton),
        )
    }
}

/*
 * Builds the workout detail screen. onCreateView inflates the layout, requires each listed view
 * and packs the root with the header, sections, text views and divider into a
 * BottomLineChartBinding; the included view is handed to MultiHolder.bind along the way. Once the
 * view exists, onViewCreated observes the activity-scoped ExerciseInfoViewModel state with a
 * ScreenEventHandler for this fragment. Each time the screen returns, onResume requests a new
 * layout of the root.
 */
package app.workout.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import com.galdeVik.pedro.gymWorkoutPlan.R
import app.analytics.BottomLineChartBinding
import app.analytics2.FirebaseEventLogger
import app.events2.AppEventTracker
import app.exercise2.ExerciseInfoViewModel
import app.holder.MultiHolder
import app.ui.actions.ObserverWrapper
import app.ui.actions.ScreenEventHandler
import com.bumptech.glide.e_2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

class WorkoutDetailFragment : WorkoutBaseFragment() {
    /**
     * Set only in onCreateView; onResume reads its root, so it must be assigned before any resume,
     * which the fragment lifecycle order provides.
     */
    lateinit var binding: BottomLineChartBinding
    lateinit var navigator: FirebaseEventLogger
    lateinit var router: AppEventTracker

    // Shared with the host activity.
    val viewModel: ExerciseInfoViewModel by ViewModelLazy(
        ExerciseInfoViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_workout_detail, container, false)

        // Every view of the layout is required; a missing one fails with its resource name.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // A null lookup result throws the missingView exception; a non-null view of the wrong type
        // fails the cast with ClassCastException.
        val cardView = e_2.o(view, 2131362183) as MaterialCardView? ?: throw missingView(2131362183)
        val headerLayout = e_2.o(view, 2131362422) as ConstraintLayout? ?: throw missingView(2131362422)
        e_2.o(view, 2131362822) as ShapeableImageView? ?: throw missingView(2131362822)
        e_2.o(view, 2131362823) as ShapeableImageView? ?: throw missingView(2131362823)
        e_2.o(view, 2131362887) as AppCompatImageView? ?: throw missingView(2131362887)
        val contentLayout = e_2.o(view, 2131363210) as LinearLayout? ?: throw missingView(2131363210)
        val topSection = e_2.o(view, 2131363279) as ConstraintLayout? ?: throw missingView(2131363279)
        val bottomSection = e_2.o(view, 2131363284) as ConstraintLayout? ?: throw missingView(2131363284)
        // This view and the divider are looked up without a cast, so any view type is accepted for
        // them.
        val includedView = e_2.o(view, 2131363883) ?: throw missingView(2131363883)
        MultiHolder.bind(includedView)
        val titleText = e_2.o(view, 2131364020) as TextView? ?: throw missingView(2131364020)
        e_2.o(view, 2131364039) as MaterialTextView? ?: throw missingView(2131364039)
        e_2.o(view, 2131364041) as MaterialTextView? ?: throw missingView(2131364041)
        val firstText = e_2.o(view, 2131364222) as TextView? ?: throw missingView(2131364222)
        val secondText = e_2.o(view, 2131364223) as TextView? ?: throw missingView(2131364223)
        val emptyText = e_2.o(view, 2131364236) as MaterialTextView? ?: throw missingView(2131364236)
        val thirdText = e_2.o(view, 2131364250) as TextView? ?: throw missingView(2131364250)
        val fourthText = e_2.o(view, 2131364251) as TextView? ?: throw missingView(2131364251)
        e_2.o(view, 2131364295) as TextView? ?: throw missingView(2131364295)
        val fifthText = e_2.o(view, 2131364380) as TextView? ?: throw missingView(2131364380)
        val divider = e_2.o(view, 2131364706) ?: throw missingView(2131364706)
        val root = view as ConstraintLayout
        // Arguments are positional, so swapping two views of the same type would still compile but
        // put each in the other's place.
        binding = BottomLineChartBinding(
            root, cardView, headerLayout, contentLayout, topSection, bottomSection, titleText,
            firstText, secondText, emptyText, thirdText, fourthText, fifthText, divider, 5
        )
        return root
    }

    /**
     * The cast expects binding.root to be a ConstraintLayout, as the root passed in onCreateView
     * is.
     */
    override fun onResume() {
        super.onResume()
        (binding.root as ConstraintLayout).requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, so a
        // recreated view registers a fresh handler instead of adding to the old one.
        viewModel.state.observe(viewLifecycleOwner, ObserverWrapper(ScreenEventHandler(this, 25), 0.toByte(), 0.toShort()))
    }
}

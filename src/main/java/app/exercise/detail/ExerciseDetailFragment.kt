/*
 * Shows one workout exercise as a bottom sheet. onCreateView inflates the layout, checks that
 * every required child view exists and bundles them into a LayoutHolder stored in binding.
 * onViewCreated then reads the serialized exercise from the arguments and loads its info through
 * ExerciseHelper. It fills in the title, image and a collapsible description, then the set values
 * with a unit label. Finally it hides the cards that go beyond the set count and shows or hides
 * the extra text. onViewCreated dereferences binding with !!, so it depends on onCreateView having
 * run first.
 */
package app.exercise.detail

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.catalog2.ExerciseHelper
import app.exercise.model.PlanoTreinoDataExercicio
import app.ui.layout.LayoutHolder
import app.ui.sheet.BaseDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.util6.WorkoutUtils
import com.bumptech.glide.b_2
import com.bumptech.glide.e_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

/**
 * Modal bottom sheet with detailed description about exercise
 */
class ExerciseDetailFragment : BaseDialogFragment() {
    /**
     * Null until onCreateView assigns it, and every later access uses !!, so reading it before the
     * view exists throws.
     */
    var binding: LayoutHolder? = null
    /**
     * Assigned only when arguments are present; without them, the read at the exerciseId line
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var planoTreinoDataExercicio: PlanoTreinoDataExercicio

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing a theme to BottomSheetDialog makes the fragment appear as a bottom sheet instead
        // of a plain dialog.
        val dialog = BottomSheetDialog(requireContext(), 2132083000)
        // If the dialog has no window yet, the background is left unchanged.
        dialog.window?.setBackgroundDrawableResource(2131100893)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        val view = layoutInflater.inflate(2131558508, container, false)

        // Looks up a required child view, failing with the resource name of the first missing one
        fun <T : View> requireChild(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            return e_2.o(view, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
        }

        // Some lookups discard their result; they only make a layout that lacks these views fail
        // here with a clear message.
        requireChild<AppBarLayout>(2131361904)
        val secondaryRoot = requireChild<ConstraintLayout>(2131362390)
        requireChild<HorizontalScrollView>(2131362817)
        val exerciseImage = requireChild<ShapeableImageView>(2131362890)
        val imageView = requireChild<AppCompatImageView>(2131362981)
        requireChild<LinearLayout>(2131363224)
        requireChild<MaterialCardView>(2131363746)
        val cardOne = requireChild<MaterialCardView>(2131363747)
        val cardTwo = requireChild<MaterialCardView>(2131363748)
        val cardThree = requireChild<MaterialCardView>(2131363749)
        val cardFour = requireChild<MaterialCardView>(2131363750)
        val text1 = requireChild<MaterialTextView>(2131363965)
        val text2 = requireChild<MaterialTextView>(2131364019)
        val text3 = requireChild<MaterialTextView>(2131364255)
        val text4 = requireChild<MaterialTextView>(2131364262)
        val text5 = requireChild<MaterialTextView>(2131364263)
        val text6 = requireChild<MaterialTextView>(2131364264)
        val text7 = requireChild<MaterialTextView>(2131364265)
        val text8 = requireChild<MaterialTextView>(2131364266)
        val text9 = requireChild<MaterialTextView>(2131364320)
        val text10 = requireChild<MaterialTextView>(2131364322)
        val text11 = requireChild<MaterialTextView>(2131364325)
        requireChild<MaterialTextView>(2131364330)
        val toolbar = requireChild<MaterialToolbar>(2131364603)

        // The root is cast to ConstraintLayout, so a layout with a different root type throws
        // ClassCastException. The arguments must stay in the order the LayoutHolder constructor
        // expects.
        binding = LayoutHolder(
            view as ConstraintLayout,
            secondaryRoot,
            exerciseImage,
            imageView,
            cardOne,
            cardTwo,
            cardThree,
            cardFour,
            text1,
            text2,
            text3,
            text4,
            text5,
            text6,
            text7,
            text8,
            text9,
            text10,
            text11,
            toolbar,
        )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // The cast throws if the key is absent or holds another type.
            planoTreinoDataExercicio = it.getSerializable("treinoExercicio") as PlanoTreinoDataExercicio
        }

        val exerciseId = planoTreinoDataExercicio.exerciseId
        val mExerciseInfo = ExerciseHelper.getExerciseInfo(exerciseId, context)
        (binding!!.titleText).text = mExerciseInfo.nome

        context?.let {
            // The image loads only while a context is attached; with no context the image view is
            // left as inflated.
            val exerciseImage = WorkoutUtils.loadExerciseImage(mExerciseInfo, b_2.b(it).f(it))
            exerciseImage.G(binding!!.exerciseImage)
        }

        // An empty description hides the text, its label and the expand control together. A
        // non-empty one starts collapsed.
        if (mExerciseInfo.descricao == "") {
            binding!!.descriptionText.visibility = View.GONE
            binding!!.descriptionLabel.visibility = View.GONE
            (binding!!.secondaryRoot as View).visibility = View.GONE
        } else {
            binding!!.descriptionText.text = mExerciseInfo.descricao
            // Collapsed to four lines with a trailing ellipsis; the click handler below lifts the
            // limit.
            binding!!.descriptionText.maxLines = 4
            binding!!.descriptionText.ellipsize = TextUtils.TruncateAt.END

            (binding!!.secondaryRoot as View).visibility = View.VISIBLE
            (binding!!.secondaryRoot as View).setOnClickListener {
                // Show the full description
                binding!!.descriptionText.text = mExerciseInfo.descricao
                // Removing the line limit and hiding the control makes expansion a one-time action
                // with no collapse back.
                binding!!.descriptionText.maxLines = Integer.MAX_VALUE
                (binding!!.secondaryRoot as View).visibility = View.GONE
            }
        }

        // Codes 0 and 4 share the same label, and any other code not listed gets an empty label.
        // For example, set1Value 12 with unitType 3 shows "12 " with a trailing space.
        val unit = when (planoTreinoDataExercicio.unitType) {
            0 -> {
                getString(2132023003)
            }
            1 -> {
                getString(2132023172)
            }
            2 -> {
                getString(2132020909)
            }
            4 -> {
                getString(2132023003)
            }
            else -> {
                ""
            }
        }

        // All five values use the same unit label.
        binding!!.setsText.text = "${planoTreinoDataExercicio.set1Value} $unit"
        binding!!.repsText.text = "${planoTreinoDataExercicio.set2Value} $unit"
        binding!!.weightText.text = "${planoTreinoDataExercicio.set3Value} $unit"
        binding!!.restText.text = "${planoTreinoDataExercicio.set4Value} $unit"
        binding!!.tempoText.text = "${planoTreinoDataExercicio.set5Value} $unit"

        // Hides the cards beyond the set count. For setCount 2, cards two to four are hidden and
        // cardOne stays; setCount 1 hides all four. Values outside 1–4 leave every card visible.
        when (planoTreinoDataExercicio.setCount) {
            1 -> {
                binding!!.cardOne.visibility = View.GONE
                binding!!.cardTwo.visibility = View.GONE
                binding!!.cardThree.visibility = View.GONE
                binding!!.cardFour.visibility = View.GONE
            }
            2 -> {
                binding!!.cardTwo.visibility = View.GONE
                binding!!.cardThree.visibility = View.GONE
                binding!!.cardFour.visibility = View.GONE
            }
            3 -> {
                binding!!.cardThree.visibility = View.GONE
                binding!!.cardFour.visibility = View.GONE
            }
            4 -> {
                binding!!.cardFour.visibility = View.GONE
            }
        }

        // A negative value means there is no extra text. Otherwise the value is passed to
        // setText(Int) as a string resource id.
        if (planoTreinoDataExercicio.extraTextRes < 0) {
            binding!!.extraLabel.visibility = View.GONE
            binding!!.extraValueText.visibility = View.GONE
        } else {
            binding!!.extraLabel.visibility = View.VISIBLE
            binding!!.extraValueText.visibility = View.VISIBLE
            binding!!.extraValueText.setText(planoTreinoDataExercicio.extraTextRes)
        }

        // The toolbar's navigation icon closes the sheet.
        binding!!.toolbar.setNavigationOnClickListener {
            dismiss()
        }
    }
}

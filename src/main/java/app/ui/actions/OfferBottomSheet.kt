package app.ui.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.core.text.HtmlCompat
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import livedata.SingleLiveEvent

/**
 * The renewal offer as a bottom sheet: the promotion from the "promotion_model" argument, with its
 * title, text and call to action. The call to action runs onClickListener (the purchase flow of the
 * screen that opened the sheet) and closes the sheet.
 */
class OfferBottomSheet : BottomSheetDialogFragment() {
    var onClickListener: Action? = null

    val viewModel: OfferSheetViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        @Suppress("DEPRECATION")
        val promotion = requireArguments().getParcelable<PromotionModel>("promotion_model")
        val padding = (24 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(padding, padding, padding, padding)
        val title = TextView(context)
        title.text = HtmlCompat.fromHtml(promotion?.title_html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        title.textSize = 20f
        val description = TextView(context)
        description.text = HtmlCompat.fromHtml(promotion?.description_html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        val cta = MaterialButton(context)
        cta.text = promotion?.cta_text
        cta.setOnClickListener { viewModel.onActionClick() }
        root.addView(title)
        root.addView(description)
        root.addView(cta)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.actionEvent.observe(viewLifecycleOwner) {
            onClickListener?.run()
            dismiss()
        }
    }
}

/** The offer sheet's state: a click on its call to action, delivered once. */
class OfferSheetViewModel : ViewModel() {
    val actionEvent = SingleLiveEvent<Unit>()

    fun onActionClick() {
        actionEvent.value = Unit
    }
}

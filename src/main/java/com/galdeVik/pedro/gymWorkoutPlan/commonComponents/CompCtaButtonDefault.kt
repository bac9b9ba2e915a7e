package com.galdeVik.pedro.gymWorkoutPlan.commonComponents

import com.galdeVik.pedro.gymWorkoutPlan.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import commonbinding.CompCtaButtonBinding
import commonres.AttrIds
import commonres.ColorRes

/**
 * Call-to-action view whose label and colors come from XML attributes, with color defaults from
 * resources; the setters below override the colors after inflation. A tap on the card goes to
 * the CtaClickListener set with setOnCompCtaClickListener, or else to the view's own OnClickListener.
 */
class CompCtaButtonDefault @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: CompCtaButtonBinding = CompCtaButtonBinding.inflate(LayoutInflater.from(context),
            this, true)
    private var text: String? = null
    var callback: CtaClickListener? = null

    fun interface CtaClickListener {
        fun onCtaClick()
    }

    /**
     * This block must stay below the binding and text declarations, since initializers run in
     * order and setLayout uses both.
     */
    init {
        setLayout(attrs)
    }

    private fun setLayout(attrs: AttributeSet?) {
        val typeArray = context.obtainStyledAttributes(attrs, AttrIds.compCtaButton)
        val textId = typeArray.getResourceId(AttrIds.compCtaButtonText, 0)

        // A resource id of 0 means the attribute was not set, so text stays null and the label is
        // empty.
        if (textId != 0) {
            text = context.getString(textId)
        }

        binding.label.text = text
        val textColor = typeArray.getColor(AttrIds.compCtaButtonTextColor,
                context.resources.getColor(ColorRes.ctaText))
        binding.label.setTextColor(textColor)

        val background = typeArray.getColor(AttrIds.compCtaButtonBackgroundColor,
                context.resources.getColor(ColorRes.ctaBackground))
        binding.card.setCardBackgroundColor(background)
        // Recycle only after the last attribute read.
        typeArray.recycle()
        binding.card.setOnClickListener { callback?.onCtaClick() ?: performClick() }
    }

    fun setOnCompCtaClickListener(listener: CtaClickListener) {
        callback = listener
    }

    fun setOnCompCtaClickListener(listener: () -> Unit) {
        callback = CtaClickListener(listener)
    }

    /** The click action as a property, for the callers that assign it. */
    var onCompCtaClickListener: (() -> Unit)? = null
        @JvmName("setOnCompCtaClickAction")
        set(value) {
            field = value
            callback = value?.let { CtaClickListener(it) }
        }

    fun setOnCompCtaClickListener(listener: View.OnClickListener) {
        callback = CtaClickListener { listener.onClick(this) }
    }

    fun setText(text: String?) {
        this.text = text
        binding.label.text = text
    }

    fun setText(textRes: Int) = setText(context.getString(textRes))

    fun setTextRes(textRes: Int) = setText(textRes)

    /** The button's views, for screens that tint its card. */
    val buttonBinding: CompCtaButtonBinding get() = binding

    /** Marks the button as the highlighted choice (the card's selected state). */
    fun setHighlighted(highlighted: Boolean) {
        binding.card.isSelected = highlighted
    }

    /** The label, for the callers that assign it as the button's leading text. */
    var startText: String?
        get() = text
        set(value) = setText(value)

    fun setState(state: app.lifetime.CtaButtonState) {
        if (state is app.lifetime.CtaButtonState.Content) setText(state.text)
    }

    // The callers name the same label setter in several ways.
    fun setButtonText(textRes: Int) = setText(textRes)
    fun setCtaText(textRes: Int) = setText(textRes)
    fun setCtaState(textRes: Int) = setText(textRes)
    fun setLabel(textRes: Int) = setText(textRes)
    fun setTextResource(textRes: Int) = setText(textRes)

    /** While a step's work runs the button takes no clicks and shows dimmed; hideLoading undoes it. */
    fun displayLoading() {
        binding.card.isEnabled = false
        binding.card.alpha = 0.5f
    }

    fun hideLoading() {
        binding.card.isEnabled = true
        binding.card.alpha = 1f
    }

    /** Brings the button's look back in line with whether it takes clicks. */
    fun validateEnabledState() {
        binding.card.alpha = if (binding.card.isEnabled) 1f else 0.5f
    }

    /**
     * Takes one of the named styles (R.string.comp_cta_button_default_style_*): the disable style
     * stops clicks and dims the button, any other makes it active.
     */
    fun setStyle(styleRes: Int) {
        binding.card.isEnabled = styleRes != com.galdeVik.pedro.gymWorkoutPlan.R.string.comp_cta_button_default_style_disable
        validateEnabledState()
    }

    fun setButtonBackgroundColor(color: Int) {
        binding.card.setCardBackgroundColor(color)
    }

    fun setButtonTextColor(color: Int) {
        binding.label.setTextColor(color)
    }
}

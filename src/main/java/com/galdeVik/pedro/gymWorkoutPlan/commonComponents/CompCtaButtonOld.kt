/*
 * Builds the older call-to-action button. DataBinding inflates the layout straight into this view,
 * and the returned DoublePickerCallback binding gives access to its child views. setLayout then
 * reads the compCtaButtonOld attributes by index and applies label text and colour, card tints,
 * inner and border paddings, a ClickDispatcher on the secondary card, clickability and all-caps.
 * Unlike CompCtaButton2, the border's top padding comes from a dimension resource, and
 * clickability is applied only once, after the listener.
 */
package com.galdeVik.pedro.gymWorkoutPlan.commonComponents

import app.ui.actions.ClickDispatcher

import app.databinding.base.DataBinding

import app.components.CustomViewStyleables

import app.databinding.DoublePickerCallback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat as ColorResolver

/**
 * As with CompCtaButton2, attrs must be non-null.
 */
class CompCtaButtonOld(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0) {

    private val binding: DoublePickerCallback
    /**
     * Both paddings start at DEFAULT_PADDING, so a border attribute that is absent contributes 0.
     */
    private var sidePadding = DEFAULT_PADDING
    private var bottomPadding = DEFAULT_PADDING

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot true adds the inflated layout to this view, so no addView follows. The cast
        // throws ClassCastException if the binding is of another type.
        val v = DataBinding.inflateInternal(inflater, 2131558537, this, true, null) as DoublePickerCallback
        binding = v
        // binding must be assigned before setLayout, which reads it throughout.
        setLayout(attrs)
    }

    fun setOnCompCtaClickListener(onCompCtaClickListenerImplement: app.components.DoublePickerCallback) {
    }

    private fun setLayout(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, CustomViewStyleables.compCtaButtonOld).apply {
            //Background elements colors
            getResourceId(6, 0).let {
                if (it != 0) binding.quaternaryView.text = context.getText(it)
            }
            getResourceId(1, 0).let {
                if (it != 0) binding.primaryView.backgroundTintList =
                    ColorResolver.getColorStateList(context, it)
            }
            getResourceId(7, 0).let {
                if (it != 0) binding.quaternaryView.setTextColor(ColorResolver.getColorStateList(context, it))
            }
            getResourceId(5, 0).let {
                // All four sides get the same dimension, truncated by toInt.
                if (it != 0) binding.tertiaryView.setPadding(
                    this@CompCtaButtonOld.resources.getDimension(it).toInt(),
                    this@CompCtaButtonOld.resources.getDimension(it).toInt(),
                    this@CompCtaButtonOld.resources.getDimension(it).toInt(),
                    this@CompCtaButtonOld.resources.getDimension(it).toInt()
                )
            }
            getResourceId(4, 0).let {
                if (it != 0) binding.secondaryView.backgroundTintList =
                    ColorResolver.getColorStateList(context, it)
            }
            //Border elements paddings
            getResourceId(2, 0).let {
                if (it != 0) {
                    bottomPadding = this@CompCtaButtonOld.resources.getDimension(it).toInt()
                    // Left and right use the current sidePadding, which is still DEFAULT_PADDING
                    // at this point. The side branch below re-applies all four sides once it reads
                    // its own attribute.
                    binding.auxView.setPadding(
                        sidePadding,
                        this@CompCtaButtonOld.resources.getDimension(2131165277).toInt(),
                        sidePadding,
                        bottomPadding
                    )
                }
            }
            getResourceId(3, 0).let {
                if (it != 0) {
                    sidePadding = this@CompCtaButtonOld.resources.getDimension(it).toInt()
                    binding.auxView.setPadding(
                        sidePadding,
                        this@CompCtaButtonOld.resources.getDimension(2131165277).toInt(),
                        sidePadding,
                        bottomPadding
                    )
                }
            }
            //Other Elements
            binding.secondaryView.setOnClickListener(ClickDispatcher(this@CompCtaButtonOld, 10))
            // This is applied after setOnClickListener, which makes the card clickable, so a false
            // value here still disables clicks.
            getBoolean(0, true).also {
                binding.secondaryView.isClickable = it
            }
            getBoolean(8, false).also {
                binding.quaternaryView.isAllCaps = it
            }
            // Recycling returns the TypedArray to the system, so it must not be read after this.
            recycle()
        }
    }

    companion object {
        /**
         * This is 0 px, the padding used for any border side whose attribute is missing.
         */
        const val DEFAULT_PADDING = 0
    }
}

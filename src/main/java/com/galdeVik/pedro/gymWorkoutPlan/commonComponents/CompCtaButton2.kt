/*
 * Builds a call-to-action button as a compound view. It inflates the button layout, adds it as a
 * child, binds the required child views into a LayoutBinding and styles them from XML attributes.
 * Binding fails fast with a NullPointerException naming any missing child. setLayout then reads
 * the compCtaButton2 attributes by index and applies label text and colour, card tints, inner and
 * border paddings, clickability, top-padding removal and all-caps. Clicks on the secondary card go
 * to a ClickDispatcher built with this view, and clickListener holds whatever callback
 * setOnCompCtaClickListener stores.
 */
package com.galdeVik.pedro.gymWorkoutPlan.commonComponents

import app.binding.LayoutBinding

import app.ui.actions.ClickDispatcher

import app.components.CustomViewStyleables

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.bumptech.glide.e_2

import com.galdeVik.pedro.gymWorkoutPlan.R

import androidx.core.content.ContextCompat as ColorResolver

/**
 * attrs is non-null, so the view can only be built with an AttributeSet, such as the one layout
 * inflation supplies.
 */
class CompCtaButton2(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0) {

    private val binding: LayoutBinding
    /**
     * sidePadding and bottomPadding start at 0 and persist across the two border attributes, so
     * the second setPadding call keeps the value set by the first.
     */
    private var sidePadding: Int = 0
    private var bottomPadding: Int = 0
    var clickListener: OnCtaClickListener? = null

    init {
        val inflater = LayoutInflater.from(context)
        // Inflating with attachToRoot false returns the layout's own root rather than this view.
        // addView then attaches that root, and the lookups below search inside it.
        val v = inflater.inflate(R.layout.component_cta_button,this,false)
        addView(v,)
        // Bind the required child views; a missing one fails with its resource name
        val primaryView = e_2.o(v, 2131362192) as CardView?
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(2131362192))
        val secondaryView = e_2.o(v, 2131362193) as CardView?
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(2131362193))
        val tertiaryView = e_2.o(v, 2131362761) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(2131362761))
        // The inflated root fills two of LayoutBinding's argument positions.
        val rootView = v as LinearLayout
        val quaternaryView = e_2.o(v, 2131364478) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(2131364478))
        binding = LayoutBinding(rootView, primaryView, secondaryView, tertiaryView, rootView, quaternaryView)
        // This runs last because every step in setLayout reads binding.
        setLayout(attrs)
    }
    fun setOnCompCtaClickListener(onCompCtaClickListenerImplement: OnCtaClickListener){
        clickListener = onCompCtaClickListenerImplement
    }
    /**
     * Each resource attribute is applied only when it resolves to a nonzero ID, since 0 is the
     * default when the attribute is absent.
     */
    private fun setLayout(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, CustomViewStyleables.compCtaButton2).apply {
            //Background elements colors
                getResourceId(6, 0).let {
                if(it != 0) (binding.quaternaryView as TextView).text = context.getText(it)
            }
            getResourceId(1,0).let {
                if(it!=0) binding.primaryView.backgroundTintList = ColorResolver.getColorStateList(context,it)
            }
            getResourceId(7,0).let {
                if(it!=0) (binding.quaternaryView as TextView).setTextColor(ColorResolver.getColorStateList(context,it))
            }
            getResourceId(5,0).let {
                // All four sides get the same dimension, truncated by toInt, so 12.7 px becomes
                // 12.
                if(it!=0) binding.tertiaryView.setPadding(this@CompCtaButton2.resources.getDimension(it).toInt(),this@CompCtaButton2.resources.getDimension(it).toInt(),this@CompCtaButton2.resources.getDimension(it).toInt(),this@CompCtaButton2.resources.getDimension(it).toInt())
            }
            getResourceId(4,0).let {
                if (it!=0) binding.secondaryView.backgroundTintList = ColorResolver.getColorStateList(context,it)
            }
            //Border elements paddings
            getResourceId(2,0).let {
                // Example: with bottom 16 px and side 8 px, this call pads auxView to (0, 30, 0,
                // 16), and the side branch below then makes it (8, 30, 8, 16). The top stays a
                // fixed 30 px.
                if(it!=0){
                    bottomPadding = this@CompCtaButton2.resources.getDimension(it).toInt()
                    binding.auxView.setPadding(sidePadding,30,sidePadding,bottomPadding)
                }
            }
            getResourceId(3,0).let {
                if(it!=0){
                    sidePadding = this@CompCtaButton2.resources.getDimension(it).toInt()
                    binding.auxView.setPadding(sidePadding,30,sidePadding,bottomPadding)
                }
            }
            //Other Elements
            getBoolean(0, true).also {
                binding.secondaryView.isClickable = it
            }
            getBoolean(9, false).also {
                // Only the top padding is dropped when attribute 9 is true. Otherwise the padding
                // is set to its current values, so nothing changes.
                if(it){
                    binding.rootView.setPadding(binding.rootView.paddingLeft,0,binding.rootView.paddingRight,binding.rootView.paddingBottom)
                }else{
                    binding.rootView.setPadding(binding.rootView.paddingLeft,binding.rootView.paddingTop,binding.rootView.paddingRight,binding.rootView.paddingBottom)
                }
            }
            // All caps is off when attribute 8 is absent.
            getBoolean(8, false).also {
                (binding.quaternaryView as TextView).isAllCaps = it
            }
            binding.secondaryView.setOnClickListener(ClickDispatcher(this@CompCtaButton2, 8))
            // This is re-applied after setOnClickListener, which makes the card clickable, so a
            // false attribute 0 still disables clicks.
            binding.secondaryView.isClickable = getBoolean(0, true)
            // Recycling returns the TypedArray to the system, so it must not be read after this.
            recycle()
        }
    }

    /** The button's click action. */
    interface OnCtaClickListener {
        /**
         * The callback takes no arguments and carries no click data.
         */
        fun onCtaClick()
    }
}

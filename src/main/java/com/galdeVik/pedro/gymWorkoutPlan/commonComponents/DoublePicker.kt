/*
 * Lets the user pick a number on two NumberPicker wheels, one for the whole part and one for the
 * tenths, with a separator and a unit label. The layout is inflated into this view, and init finds
 * its children by ID. setNumberValue splits a Double across the wheels, and getNumberValue joins
 * the wheels back into one. Whether the number is whole or decimal is not stored anywhere; it is
 * read from the fraction wheel's visibility, which setNumberType sets. Wheel bounds can be set
 * through the set functions or through the matching properties, which forward to them.
 */
package com.galdeVik.pedro.gymWorkoutPlan.commonComponents

import app.components.NumberType

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.galdeVik.pedro.gymWorkoutPlan.R

import androidx.core.content.ContextCompat as ColorResolver

class DoublePicker(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0) {
    val integerPicker: NumberPicker
    val fractionPicker: NumberPicker
    val unityTextView: TextView
    val separatorTextView: TextView
    val backgroundDialog: ConstraintLayout

    init {
        val inflater = LayoutInflater.from(context)
        // Given a root and no attachToRoot argument, the layout is attached to this view, which
        // lets findViewById below reach its children.
        inflater.inflate(R.layout.double_picker, this)

        integerPicker = findViewById(R.id.doubleIntegerNumberPicker)
        fractionPicker = findViewById(R.id.doubleFractionNumberPicker)
        unityTextView = findViewById(R.id.tv_unitsDouble)
        separatorTextView = findViewById(R.id.tv_double)
        backgroundDialog = findViewById(R.id.backgroundPickerDialog)
    }

    /**
     * Restores the separator's default string and its accent colour.
     */
    fun resetSeparatorText() {
        separatorTextView.apply {
            setText(R.string.double_separator)
            setTextColor(ColorResolver.getColor(context, R.color.greenAccentApp))

        }

    }

    /**
     * integer is a string resource ID, and a null value throws NullPointerException at the !!.
     */
    fun setUnityText(integer: Int?) {
        unityTextView.apply {
            setText(integer!!)
            setTextColor(ColorResolver.getColor(context, R.color.greenAccentApp))
        }
    }

    /**
     * NumberPicker keeps an assigned value within its bounds, so the bounds should be set first.
     * Example: setNumberValue(3, 72.5) puts 72 on the integer wheel, sets the fraction wheel to 5,
     * then to 3 because i is not -1.
     */
    fun setNumberValue(i: Int, d: Double) {
        integerPicker.value = d.toInt()
        // The fraction wheel holds tenths: its value is the first digit of d's decimal text, so
        // 72.5 gives 72 and 5, 72.1 gives 72 and 1, and 72.05 gives 72 and 0. d must print
        // without exponent form.
        val s = d.toString().split(".")[1].take(1)
        fractionPicker.apply {
            value = s.toInt()
            // -1 means no override, and any other i replaces the tenth taken from d.
            if (i != -1) {
                value = i
            }
        }
    }

    /**
     * value is a colour int, not a resource ID.
     */
    fun setDialogBackgroundColor(value: Int) {
        backgroundDialog.setBackgroundColor(value)
    }

    /**
     * Changing a bound may also move the wheel's current value into the new range.
     */
    fun setMaxFractionValue(value: Int) {
        fractionPicker.maxValue = value
    }

    fun setMaxIntegerValue(value: Int) {
        integerPicker.maxValue = value
    }

    /**
     * NumberPicker rejects a negative minimum with an IllegalArgumentException.
     */
    fun setMinFractionValue(value: Int) {
        fractionPicker.minValue = value
    }

    fun setMinIntegerValue(value: Int) {
        integerPicker.minValue = value
    }


    /**
     * Both branches reset the fraction wheel to 0. WHOLE hides the wheel and the separator, and
     * that GONE state is what numberType later reads as WHOLE.
     */
    fun setNumberType(numberType: NumberType) {
        when (numberType) {
            NumberType.WHOLE -> {
                separatorTextView.visibility = View.GONE
                fractionPicker.apply {
                    visibility = View.GONE
                    value = 0

                }
            }

            NumberType.DECIMAL -> {
                separatorTextView.visibility = View.VISIBLE
                fractionPicker.apply {
                    visibility = View.VISIBLE
                    value = 0

                }
            }
        }
    }

    /** The picked number, read back the way setNumberValue splits it: 72 and 5 give 72.5. */
    fun getNumberValue(): Double =
        if (numberType == NumberType.WHOLE) integerPicker.value.toDouble()
        else "${integerPicker.value}.${fractionPicker.value}".toDouble()

    /** Shows the second wheel as a whole number of its own (inches after feet). */
    fun enableSecondIntegerPart() {
        // The wheels keep their values. Because only the fraction wheel's visibility is read,
        // numberType then reports DECIMAL.
        separatorTextView.visibility = View.VISIBLE
        fractionPicker.visibility = View.VISIBLE
    }

    // NumberPickerDialog sets the bounds and type as properties; the set functions above stay for
    // the callers that call them.
    var maxFractionValue: Int
        get() = fractionPicker.maxValue
        @JvmName("assignMaxFractionValue") set(value) = setMaxFractionValue(value)

    var minFractionValue: Int
        get() = fractionPicker.minValue
        @JvmName("assignMinFractionValue") set(value) = setMinFractionValue(value)

    var maxIntegerValue: Int
        get() = integerPicker.maxValue
        @JvmName("assignMaxIntegerValue") set(value) = setMaxIntegerValue(value)

    var minIntegerValue: Int
        get() = integerPicker.minValue
        @JvmName("assignMinIntegerValue") set(value) = setMinIntegerValue(value)

    /**
     * The type is read back from the fraction wheel's visibility: GONE means WHOLE, and VISIBLE or
     * INVISIBLE means DECIMAL. Setting it resets the fraction wheel to 0.
     */
    var numberType: NumberType
        get() = if (fractionPicker.visibility == View.GONE) NumberType.WHOLE else NumberType.DECIMAL
        @JvmName("assignNumberType") set(value) = setNumberType(value)
}

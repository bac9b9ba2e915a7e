/*
 * Turns a two-number slider pick into a measurement update on the body edit screen, with a case
 * number fixed per instance. Cases 0 to 11 cast both values to Int as integer and decimal parts,
 * combine them into a float, and pass it with the MyBodyValues row to the owner's view model, but
 * only while the owner has a context. Cases 9 and 10 call updateMeasurement; the others call
 * updateBodyValue. Any other number instead writes a coroutine context element into an array slot
 * and advances a shared index.
 */
package app.bmi2

import injection.FragmentContextWrapper
import app.bmi.MyBodyValues
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * owner and arg are untyped so one class covers both uses: a MyBodyEditFragment with a
 * MyBodyValues row for cases 0 to 11, or an array with a Ref.IntRef for every other number.
 */
class BodySliderCallback(
    val caseIndex: Int,
    val owner: Any?,
    val arg: Any?
) : (Any?, Any?) -> Unit {

    /**
     * For cases 0 to 11 both arguments must be Int and owner a MyBodyEditFragment, or a
     * ClassCastException is thrown before any update.
     */
    override fun invoke(int: Any?, value: Any?) {
        when (caseIndex) {
            0 -> {
                val integerPart = int as Int
                val decimalPart = value as Int
                val combinedValue = (owner as MyBodyEditFragment).combineToFloat(integerPart, decimalPart)

                val me = owner
                val execAd = me.context

                // A null context means the fragment is not attached, so the change is dropped
                // without reaching the view model; a context that is not a FragmentContextWrapper
                // makes the cast below throw.
                if (execAd != null) {

                    val myBodyValues = arg as MyBodyValues
                    me.viewModel.updateBodyValue(execAd as FragmentContextWrapper, combinedValue, myBodyValues)
                }
            }
            1 -> {
                val integerPart = int as Int
                val decimalPart = value as Int
                val combinedValue = (owner as MyBodyEditFragment).combineToFloat(integerPart, decimalPart)

                val me = owner
                val execAd = me.context

                if (execAd != null) {

                    val myBodyValues = arg as MyBodyValues
                    me.viewModel.updateBodyValue(execAd as FragmentContextWrapper, combinedValue, myBodyValues)
                }
            }
            2 -> {
                val integerPart = int as Int
                val decimalPart = value as Int
                val combinedValue = (owner as MyBodyEditFragment).combineToFloat(integerPart, decimalPart)

                val me = owner
                val execAd = me.context

                if (execAd != null) {

                    val myBodyValues = arg as MyBodyValues
                    me.viewModel.updateBodyValue(execAd as FragmentContextWrapper, combinedValue, myBodyValues)
                }
            }
            3 -> {
                val integerPart = int as Int
                val decimalPart = value as Int
                val combinedValue = (owner as MyBodyEditFragment).combineToFloat(integerPart, decimalPart)

                val me = owner
                val execAd = me.context

                if (execAd != null) {

                    val myBodyValues = arg as MyBodyValues
                    me.viewModel.updateBodyValue(execAd as FragmentContextWrapper, combinedValue, myBodyValues)
                }
            }
            4 -> {
                val integerPart = int as Int
                val decimalPart = value as Int
                val combinedValue = (owner as MyBodyEditFragment).combineToFloat(integerPart, decimalPart)

                val me = owner
                val execAd = me.context

                if (execAd != null) {

                    val myBodyValues = arg as MyBodyValues
                    me.viewModel.updateBodyValue(execAd as FragmentContextWrapper, combinedValue, myBodyValues)
                }
            }
            5 -> {
                val integerPart = int as Int
                val decimalPart = value as Int
                val combinedValue = (owner as MyBodyEditFragment).combineToFloat(integerPart, decimalPart)

                val me = owner
                val execAd = me.context

                if (execAd != null) {

                    val myBodyValues = arg as MyBodyValues
                    me.viewModel.updateBodyValue(execAd as FragmentContextWrapper, combinedValue, myBodyValues)
                }
            }
            6 -> {
                val integerPart = int as Int
                val decimalPart = value as Int
                val combinedValue = (owner as MyBodyEditFragment).combineToFloat(integerPart, decimalPart)

                val me = owner
                val execAd = me.context

                if (execAd != null) {

                    val myBodyValues = arg as MyBodyValues
                    me.viewModel.updateBodyValue(execAd as FragmentContextWrapper, combinedValue, myBodyValues)
                }
            }
            7 -> {
                val integerPart = int as Int
                val decimalPart = value as Int
                // Unlike the other cases the parts are combined inline as integer plus decimal
                // divided by 100, e.g. 72 and 5 give 72.05 and 72 and 50 give 72.5; a decimal part
                // of 100 or more carries into the integer, so 72 and 150 give 73.5.
                val combinedValue = integerPart + (decimalPart.toFloat() / 100)
                // Be mindful of potential floating-point precision issues

                val me = owner as MyBodyEditFragment
                val execAd = me.context

                if (execAd != null) {

                    val myBodyValues = arg as MyBodyValues
                    me.viewModel.updateBodyValue(execAd as FragmentContextWrapper, combinedValue, myBodyValues)
                }
            }
            8 -> {
                val integerPart = int as Int
                val decimalPart = value as Int
                val combinedValue = (owner as MyBodyEditFragment).combineToFloat(integerPart, decimalPart)

                val me = owner
                val execAd = me.context

                if (execAd != null) {

                    val myBodyValues = arg as MyBodyValues
                    me.viewModel.updateBodyValue(execAd as FragmentContextWrapper, combinedValue, myBodyValues)
                }
            }
            9 -> {
                val integerPart = int as Int
                val decimalPart = value as Int
                val combinedValue = (owner as MyBodyEditFragment).combineToFloat(integerPart, decimalPart)

                val me = owner
                val execAd = me.context

                if (execAd != null) {

                    val myBodyValues = arg as MyBodyValues
                    // This case and the next send the value through updateMeasurement rather than
                    // updateBodyValue; the arguments are the same.
                    me.viewModel.updateMeasurement(execAd as FragmentContextWrapper, combinedValue, myBodyValues)
                }
            }
            10 -> {
                val integerPart = int as Int
                val decimalPart = value as Int
                val combinedValue = (owner as MyBodyEditFragment).combineToFloat(integerPart, decimalPart)

                val me = owner
                val execAd = me.context

                if (execAd != null) {

                    val myBodyValues = arg as MyBodyValues
                    // Same updateMeasurement path as the case above, for the slider built with
                    // case 10.
                    me.viewModel.updateMeasurement(execAd as FragmentContextWrapper, combinedValue, myBodyValues)
                }
            }
            11 -> {
                val integerPart = int as Int
                val decimalPart = value as Int
                val combinedValue = (owner as MyBodyEditFragment).combineToFloat(integerPart, decimalPart)

                val me = owner
                val execAd = me.context

                if (execAd != null) {

                    val myBodyValues = arg as MyBodyValues
                    me.viewModel.updateBodyValue(execAd as FragmentContextWrapper, combinedValue, myBodyValues)
                }
            }
            else -> {
                // The first argument must be Unit and is otherwise unused; only the element and
                // the index matter here.
                val result = int as Unit
                val part = value as CoroutineContext.Element
                val indexRef = arg as Ref.IntRef
                // Post-increment: the slot written is the index before the call, so the first call
                // fills slot 0 and leaves the ref at 1; once the index reaches the array's size
                // the write throws ArrayIndexOutOfBoundsException.
                val index = indexRef.element++
                (owner as Array<CoroutineContext?>)[index] = part
            }
        }
    }
}

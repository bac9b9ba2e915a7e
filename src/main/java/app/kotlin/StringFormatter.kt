package app.kotlin

import android.content.Context
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.ProductDetails
import java.text.DecimalFormat

/** Small text and layout helpers that models, charts and the image editor share. */
object StringFormatter {
    /** Ends a toString: appends the value and the closing text, e.g. "Model(count=" + 3 + ")". */
    @JvmStatic
    fun append(builder: StringBuilder, value: Int, end: String): String = builder.append(value).append(end).toString()

    @JvmStatic
    fun appendAndBuild(value: Long, end: String, builder: StringBuilder): String = builder.append(value).append(end).toString()

    @JvmStatic
    fun concat(first: String, second: String): String = first + second

    @JvmStatic
    fun joinPath(directory: String, separator: String, name: String, extension: String): String =
        directory + separator + name + extension

    @JvmStatic
    fun format(value: Float, format: DecimalFormat): String = format.format(value)

    /** A statistic of the image editor: the number in valueText, its label (a string resource) in labelText. */
    @JvmStatic
    fun formatValue(value: Any?, valueText: TextView, context: Context, labelRes: Int, labelText: TextView) {
        valueText.text = value.toString()
        labelText.text = context.getString(labelRes)
    }

    /** Centres a view of the given size on x: its left edge goes to x - size / divisor. */
    @JvmStatic
    fun styleOverlay(size: Int, divisor: Float, x: Float, view: View) {
        view.x = x - size / divisor
    }

    @JvmStatic
    fun getPricingPhase(offer: ProductDetails.SubscriptionOfferDetails, index: Int): ProductDetails.PricingPhase =
        offer.pricingPhases.pricingPhaseList[index]

    /** The listener of a notifier that always fails: nothing is called on it. */
    @JvmStatic
    fun consume(listener: Any?) {
    }

    @JvmStatic
    fun accept(listener: Any?) {
    }
}

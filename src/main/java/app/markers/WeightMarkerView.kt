/*
 * Marker popup for weight charts that shows the highlighted value with the user's unit. It
 * switches between two backgrounds and text colours depending on highlight.e.
 */
package app.markers

import com.galdeVik.pedro.gymWorkoutPlan.R
import H4.g_2
import I4.h_2
import P4.c_2
import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.url.UnitPreferences
import com.bumptech.glide.e_2
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

@SuppressLint("ViewConstructor")
class WeightMarkerView(context: Context) : g_2(context, R.layout.custom_marker_view) {

    val container = findViewById<ConstraintLayout>(R.id.container)
    val label = findViewById<TextView>(R.id.label1)
    /**
     * Read once when the view is built, so this instance does not show a unit change made later.
     */
    val unit: String = UnitPreferences(context).unit

    override fun a(e: h_2, highlight: K4.c_2) {
        val currWeight = e.b()
        // A value of 0 picks marchart with white2 text; any other value picks
        // custom_marker_view_red with white3.
        if (highlight.e == 0){
            container.background = e_2.x(container.context,
                R.drawable.marchart
            )
            label.setTextColor(m1.h_2.getColorStateList(label.context, R.color.white2))
        }else{
            container.background = e_2.x(container.context,
                R.drawable.custom_marker_view_red
            )
            label.setTextColor(m1.h_2.getColorStateList(label.context, R.color.white3))
        }

        label.text = "${DecimalFormat("###,##0.0", DecimalFormatSymbols(Locale.getDefault())).format(currWeight)} $unit"

        super.a(e, highlight)
    }

    override fun getOffset(): c_2 {
        val width = width
        val height = height

        val centerOffsetX = width / 2
        // Same placement as UnitMarkerView: centred horizontally and raised 30 px above the point.
        return c_2(-centerOffsetX.toFloat(), -height.toFloat() - 30f)
    }
}

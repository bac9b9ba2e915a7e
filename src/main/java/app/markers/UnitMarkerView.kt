/*
 * Marker popup that shows an entry value with a fixed unit suffix and restyles its container each
 * time it is drawn for a highlight.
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
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

@SuppressLint("ViewConstructor")
class UnitMarkerView(context: Context, val unit: String) : g_2(context, R.layout.custom_marker_view) {
    val container = findViewById<ConstraintLayout>(R.id.container)
    val label = findViewById<TextView>(R.id.label1)

    override fun a(e: h_2, highlight: K4.c_2) {
        // Each call reloads the marchart drawable and tints it brighter_blue; the ?.apply skips
        // tinting if the lookup returns null.
        container.background = m1.h_2.getDrawable(container.context, R.drawable.marchart)?.apply {
            setTint(m1.h_2.getColor(container.context, R.color.brighter_blue))
        }
        label.setTextColor(m1.h_2.getColorStateList(label.context, R.color.white))

        val weight = e.b()
        // One decimal place with grouping, so 1234.56 shows as "1,234.6 kg" for unit kg in an
        // English locale.
        label.text = "${DecimalFormat("###,##0.0", DecimalFormatSymbols(Locale.getDefault())).format(weight)} $unit"

        super.a(e, highlight)
    }

    override fun getOffset(): c_2 {
        val width = width
        val height = height

        val centerOffsetX = width / 2
        // Centres the marker over the point and lifts it 30 px higher: a 200×80 view gives (-100,
        // -110).
        return c_2(-centerOffsetX.toFloat(), -height.toFloat() - 30f)
    }
}

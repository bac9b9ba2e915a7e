/*
 * Shows one of three tips for a calculator screen and logs which one was opened. The index fixed
 * at construction picks the branch: 0 uses the R.string.indice_de_massa_corporal texts, 1 uses the
 * R.string.calcularPesoIdeal texts, and any other value uses the R.string.taxa_metabolica_basal
 * texts. Each click builds a new TipDialogFragment from bmiFragment's string resources, shows it
 * on that fragment's child fragment manager, and then sends one matching event name to both
 * analytics trackers.
 */
package app.bmi2

import android.view.View
import app.ui.dialogs.TipDialogFragment
import com.galdeVik.pedro.gymWorkoutPlan.R

class InfoClickListener(private val bmiFragment: CalculateBmiFragment, private val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Any index other than 0 or 1 falls to the else branch, negative values included.
        when (index) {
            0 -> {
                val fragmentManager = bmiFragment.childFragmentManager
                val title = bmiFragment.getString(R.string.indice_de_massa_corporal)
                val message = bmiFragment.getString(R.string.message_tooltip_total_imc)
                val dialog = TipDialogFragment()
                dialog.title = title
                dialog.message = message
                // All three branches share this tag, so the tag alone does not tell which tip is
                // showing.
                dialog.show(fragmentManager, "INFO_MESSAGE_DIALOG")
                bmiFragment.firebaseAnalytics.registerSimpleEvent("info_imc_screen")
                bmiFragment.metaAnalytics.logScreenEvent("info_imc_screen")
            }

            1 -> {
                val fragmentManager = bmiFragment.childFragmentManager
                val title = bmiFragment.getString(R.string.calcularPesoIdeal)
                val message = bmiFragment.getString(R.string.message_tooltip_ideal_weight)
                val dialog = TipDialogFragment()
                dialog.title = title
                dialog.message = message
                dialog.show(fragmentManager, "INFO_MESSAGE_DIALOG")
                bmiFragment.firebaseAnalytics.registerSimpleEvent("info_ideal_weight_screen")
                bmiFragment.metaAnalytics.logScreenEvent("info_ideal_weight_screen")
            }

            else -> {
                val fragmentManager = bmiFragment.childFragmentManager
                val title = bmiFragment.getString(R.string.taxa_metabolica_basal)
                val message = bmiFragment.getString(R.string.message_tooltip_fate_rate)
                val dialog = TipDialogFragment()
                dialog.title = title
                dialog.message = message
                dialog.show(fragmentManager, "INFO_MESSAGE_DIALOG")
                bmiFragment.firebaseAnalytics.registerSimpleEvent("info_fate_rate_screen")
                bmiFragment.metaAnalytics.logScreenEvent("info_fate_rate_screen")
            }
        }
    }
}

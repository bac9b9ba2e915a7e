package noads

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity

/**
 * The "no ads" prompt the main screen shows for the dialog_promotion start entry: going premium
 * removes the ads. The button opens the premium landing page; the other one only closes.
 */
class NoAdsDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.no_ads_dialog_title)
            .setMessage(R.string.no_ads_dialog_message)
            .setPositiveButton(R.string.no_ads_dialog_cta) { _, _ ->
                startActivity(Intent(requireContext(), LandingPageActivity::class.java))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}

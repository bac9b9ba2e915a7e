package app.discovery

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.MainIntroLoginActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.auth.FirebaseAuth

/**
 * The explore screen's profile panel, opened from its profile picture: the signed-in account's name and e-mail,
 * or for a signed-out user the sign-in.
 */
class SideBarFragment : BottomSheetDialogFragment() {
    companion object {
        const val SIDE_BAR_TAG = "SIDE_BAR_TAG"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val user = FirebaseAuth.getInstance().currentUser
        val panel = LinearLayout(requireContext())
        panel.orientation = LinearLayout.VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        panel.setPadding(padding, padding, padding, padding)
        for (line in listOf(user?.displayName, user?.email)) {
            if (line.isNullOrEmpty()) continue
            panel.addView(TextView(requireContext()).apply { text = line })
        }
        if (user == null) {
            // Signed out: the sign-in that the settings' account row opens (MoreSettingsClickListener kind 10), under its words.
            panel.addView(TextView(requireContext()).apply {
                setText(R.string.nav_sign_in)
                setOnClickListener {
                    startActivity(Intent(requireContext(), MainIntroLoginActivity::class.java).putExtra("LOGIN_STYLE", MainIntroLoginActivity.STATE_INSIDE_APP))
                    dismiss()
                }
            })
            panel.addView(TextView(requireContext()).apply { setText(R.string.setting_account_subtitle_signed_out) })
        }
        return panel
    }
}

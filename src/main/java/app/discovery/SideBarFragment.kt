package app.discovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.auth.FirebaseAuth

/** The explore screen's profile panel, opened from its profile picture: the signed-in account's name and e-mail. */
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
        return panel
    }
}

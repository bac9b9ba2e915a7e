package app.discovery

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle

/** The action the explore screen opens a carousel entry with. */
const val DETAILS_ACTION = "com.galdeVik.pedro.gymWorkoutPlan.DETAILS"

/**
 * Opens the screen of an explore carousel entry (DiscoveryFragment.setUpApplicationDetailsActivity):
 * its package under EXTRA_TITLE, its activity class under EXTRA_INTENT; the entry's name comes
 * under EXTRA_REFERRER. Closes itself once the screen is started, or when there is none.
 */
class DetailsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val packageName = intent.getStringExtra(Intent.EXTRA_TITLE)
        val className = intent.getStringExtra(Intent.EXTRA_INTENT)
        if (packageName != null && className != null) {
            try {
                startActivity(Intent().setClassName(packageName, className))
            } catch (e: ActivityNotFoundException) {
                // nothing to open
            }
        }
        finish()
    }
}

/*
 * Handles clicks on the statistics screen's option views, choosing one fixed behaviour per action
 * code given at construction. The codes toggle panels, show an info dialog, record when the
 * retrospective card may return, gate statistics export behind storage permissions on older
 * Android versions, or open other activities. It reads and changes the fragment's binding, view
 * model, launchers and listeners directly, so the fragment must be attached when a click arrives.
 */
package ui.statistics

import android.Manifest
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.view.View
import app.billing2.AppHelpers
import app.ui.dialogs.TipDialogFragment
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.activitiesFragment.ui.fragment.MuscleFatigueActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.StatisticsRetrospective.StatisticsRetrospectiveActivity
import java.util.Calendar
import m1.h_2

/**
 * One listener instance serves a single action code; the clicked view itself is never read.
 */
class StatisticsOptionClickListener(
    private val fragment: StatisticsFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            // The info dialog is shown under the tag INFO_MESSAGE_DIALOG, and the same event name
            // is logged to both the Firebase and Meta event recorders.
            0 -> {
                val fragmentManager = fragment.parentFragmentManager
                val title = fragment.getString(R.string.auxiliary_sales_active_info_title)
                val message = fragment.getString(R.string.statistics_info_description)
                val dialog = TipDialogFragment()
                dialog.heading = title
                dialog.message = message
                dialog.show(fragmentManager, "INFO_MESSAGE_DIALOG")

                fragment.registerFirebaseEvents.registerSimpleEvent("info_statistics_screen")
                fragment.registerMetaEvents.logScreenEvent("info_statistics_screen")
            }

            // Codes 1 and 2 are mirror images: each shows one of sectionD and panelGroup and hides
            // the other.
            1 -> {
                fragment.binding.sectionD.visibility = View.GONE
                fragment.binding.panelGroup.visibility = View.VISIBLE
            }

            2 -> {
                fragment.binding.panelGroup.visibility = View.GONE
                fragment.binding.sectionD.visibility = View.VISIBLE
            }

            // Code 3 hides both panels at once before storing the reappearance time.
            3 -> {
                fragment.binding.panelGroup.visibility = View.GONE
                fragment.binding.sectionD.visibility = View.GONE

                // Keep the retrospective card hidden until the first day of next month
                val repository = fragment.statisticsViewModel.repository
                val calendar = Calendar.getInstance()
                // Setting the day to 1 before adding a month avoids month-end overflow: on 31
                // January at 15:30, day 1 gives 1 January, adding a month gives 1 February, and
                // zeroing the time gives midnight of 1 February in the device's time zone.
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.add(Calendar.MONTH, 1)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                // The stored value is epoch milliseconds under
                // RETROSPECTIVE_CARD_HIDE_AT_LONG_DATE, written through the repository's context.
                AppHelpers.saveLongPreference(
                    calendar.timeInMillis,
                    repository.context,
                    "RETROSPECTIVE_CARD_HIDE_AT_LONG_DATE"
                )
            }

            4 -> {
                // Storage permissions are only requested below API 29
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    fragment.onExportStatisticsClick()
                } else {
                    // Each check counts as granted only when it returns 0, the PERMISSION_GRANTED
                    // value, and both must pass before export runs without a request.
                    val permission1 = h_2.checkSelfPermission(fragment.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0
                    val permission2 = h_2.checkSelfPermission(fragment.requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == 0

                    if (permission1 && permission2) {
                        fragment.onExportStatisticsClick()
                    } else {
                        val showStorageRationale =
                            fragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                                    fragment.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)

                        // Whichever way the rationale check falls, the launcher receives the same
                        // two-permission array.
                        if (!showStorageRationale) {
                            fragment.activityResultLauncher.launch(
                                arrayOf(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                            )
                        } else {
                            fragment.activityResultLauncher.launch(
                                arrayOf(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                            )
                        }
                    }
                }
            }

            // Codes 6 and 7 both open the same landing page.
            5 -> {
                fragment.startActivity(Intent(fragment.context, MuscleFatigueActivity::class.java))
            }

            6 -> {
                fragment.startActivity(Intent(fragment.context, LandingPageActivity::class.java))
            }

            7 -> {
                fragment.startActivity(Intent(fragment.context, LandingPageActivity::class.java))
            }

            // When parentListener is null, code 8 does nothing.
            8 -> {
                val listener = fragment.parentListener
                listener?.onOptionClicked()
            }

            else -> {
                // Every other code, including negatives and values above 8, opens the
                // retrospective screen with slide-in and slide-out animations.
                val options = ActivityOptions.makeCustomAnimation(fragment.requireContext(), R.anim.slide_in_right, R.anim.slide_out_left)
                val intent = Intent(fragment.requireContext(), StatisticsRetrospectiveActivity::class.java)
                fragment.startActivity(intent, options.toBundle())
            }
        }
    }
}

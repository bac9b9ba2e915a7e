/*
 * Moves the statistics pager to the page that matches the checked toggle button. In mode V1, for
 * users that AppHelpers reports as old pro users, it first checks whether access has lapsed. If
 * so, any selection other than the first tab is reverted to the first tab and the user is sent to
 * the landing page.
 */
package ui.statistics

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import app.billing2.AppHelpers
import app.util6.WorkoutUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import S5.e_2
import java.util.Calendar

class TabSelectionListener(
    private val mode: String,
    private val fragment: StatisticsFragment,
    private val firstTabButton: MaterialButton,
    private val pager: ViewPager2,
    private val secondTabButton: MaterialButton,
    private val thirdTabButton: MaterialButton,
    private val fourthTabButton: MaterialButton
) : e_2 {

    override fun a(checkedId: Int, isChecked: Boolean) {
        if (mode == "V1" && AppHelpers.isOldProUser(fragment.requireContext())) {
            val context = fragment.requireContext()
            val prefs = context.getSharedPreferences(context.packageName, 0)
            // The default of -1 means a missing activation value counts as already passed, since
            // the current time is always at least -1.
            val millis2 = WorkoutUtils.readLongPref(context, 0, "data_codigo_ativacao", -1L)

            // Users without an active plan stay on the first tab and are sent to the sales page
            if (Calendar.getInstance().getTimeInMillis() >= millis2 && !prefs.getBoolean("isLifetimePro", false) && !prefs.getBoolean("isPRO", false)) {
                // For such a user, a first-tab event returns here without moving the pager.
                if (checkedId == firstTabButton.getId()) {
                    return
                }

                (fragment.binding.sectionI as MaterialButtonToggleGroup).e(HashSet())
                (fragment.binding.sectionI as MaterialButtonToggleGroup).c(firstTabButton.getId(), true)

                val intent = Intent(fragment.context, LandingPageActivity::class.java)
                intent.setFlags(intent.getFlags() or 67108864)

                fragment.startActivity(intent)
                return
            }
        }

        // Events for unchecked buttons are ignored; the first tab always maps to page 0, while the
        // other three take their page indices from the fragment's firstTab, secondTab and
        // thirdTab.
        if (isChecked) {
            if (checkedId == firstTabButton.getId()) {
                pager.setCurrentItem(0)
            } else if (checkedId == secondTabButton.getId()) {
                pager.setCurrentItem(fragment.firstTab)
            } else if (checkedId == thirdTabButton.getId()) {
                pager.setCurrentItem(fragment.secondTab)
            } else if (checkedId == fourthTabButton.getId()) {
                pager.setCurrentItem(fragment.thirdTab)
            }
        }
    }
}

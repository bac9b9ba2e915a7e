/*
 * Routes view clicks for many screens through one View.OnClickListener: the caseId fixed at
 * construction picks a branch, and that branch casts target to the type it expects and acts on it.
 * A target of the wrong type for its caseId throws ClassCastException on the first click. Most
 * branches change state on target or start a screen; branches 7 and 12 hand the click to a
 * callback. Any caseId outside 0 to 12, negative ones included, falls to the last branch and
 * collapses a Toolbar's action view.
 */
package app.ui.click

import alerts.DialogButtonController
import app.analytics.AppHelpers
import app.analytics2.EventTracker
import app.dialog.FinishWorkoutFragment
import app.gallery.EditorGalleryAdapter
import app.listeners.WorkoutFinishHandler
import app.ui.dialogs.TipDialogFragment
import app.ui.nav.NavMenuView
import app.util6.WorkoutUtils
import app.workout.ui4.WorkoutSeriesAdapter
import callbacks.ClickCallback
import handles.ClickHandle
import app.ui.nav.NavItemView

import android.content.Context
import android.content.Intent
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.allViews
import androidx.viewpager.widget.ViewPager

import com.google.android.material.datepicker.m
import com.google.android.material.datepicker.n_2
import com.google.android.material.textview.MaterialTextView
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity.WorkoutCategoryActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity.WorkoutDetailsActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity
import com.ogaclejapan.smarttablayout.SmartTabLayout

import java.io.IOException
import java.util.Calendar

import sample.imagem_editor_gym.EditorImagemMainActivity

class ClickRouter(val target: Any, val caseId: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                val tabLayout = target as SmartTabLayout
                // Selects the page of the tab strip child that was clicked; a view outside the
                // strip changes nothing. The strip is the layout's only child; the pager is the
                // one on the same screen.
                for (i in 0 until (tabLayout.getChildAt(0) as ViewGroup).childCount) {
                    if (view == tabLayout.getTabAt(i)) {
                        // first() throws NoSuchElementException when the root hierarchy holds no
                        // ViewPager; the return stops the scan at the first matching tab.
                        tabLayout.rootView.allViews.filterIsInstance<ViewPager>().first().currentItem = i
                        return
                    }
                }
            }
            1 -> {
                val dialog = target as R5.h_2
                // Nothing happens unless v is set and the dialog is showing; x records that w was
                // already read, so the style attribute is looked up at most once per dialog, with
                // true used when the theme lacks it.
                if (dialog.v && dialog.isShowing) {
                    // Check to see if we want the dialog to be cancelable.
                    // We check this lazily.
                    if (!dialog.x) {
                        val a = dialog.context.obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                        dialog.w = a.getBoolean(0, true)
                        a.recycle()
                        dialog.x = true
                    }
                    if (dialog.w) {
                        dialog.cancel()
                    }
                }
            }
            2 -> {
                val activity = target as WorkoutCategoryActivity
                // Exactly 3 max lines counts as collapsed and expands to 100; any other value
                // collapses to 3. The description is set again either way, and the arrow turns to
                // 0 when expanded and 180 when collapsed.
                if ((activity.binding.descriptionText as MaterialTextView).maxLines == 3) {
                    (activity.binding.descriptionText as MaterialTextView).maxLines = 100
                    (activity.binding.descriptionText as MaterialTextView).setText(activity.category.description)
                    (activity.binding.toggleText as MaterialTextView).setText(2132017975)
                    (activity.binding.arrowIcon as AppCompatImageView).rotation = 0f
                } else {
                    (activity.binding.descriptionText as MaterialTextView).maxLines = 3
                    (activity.binding.descriptionText as MaterialTextView).setText(activity.category.description)
                    (activity.binding.toggleText as MaterialTextView).setText(2132017976)
                    (activity.binding.arrowIcon as AppCompatImageView).rotation = 180f
                }
            }
            3 -> {
                val activity = target as WorkoutDetailsActivity
                // Same toggle as case 2, but the text comes from the catalog plan and the label
                // uses its own pair of strings.
                if ((activity.binding.descriptionText as MaterialTextView).maxLines == 3) {
                    (activity.binding.descriptionText as MaterialTextView).maxLines = 100
                    (activity.binding.descriptionText as MaterialTextView).setText(activity.catalogPlan.description)
                    (activity.binding.toggleText as MaterialTextView).setText(2132017486)
                    (activity.binding.arrowIcon as AppCompatImageView).rotation = 0f
                } else {
                    (activity.binding.descriptionText as MaterialTextView).maxLines = 3
                    (activity.binding.descriptionText as MaterialTextView).setText(activity.catalogPlan.description)
                    (activity.binding.toggleText as MaterialTextView).setText(2132017487)
                    (activity.binding.arrowIcon as AppCompatImageView).rotation = 180f
                }
            }
            4 -> {
                val adapter = target as EditorGalleryAdapter
                val activity: EditorImagemMainActivity? = adapter.secondaryActivity
                // With no secondary activity the click does nothing; an IOException inside the try
                // is only printed, so no screen opens and the caller sees no error.
                if (activity != null) {
                    try {
                        activity.startActivityForResult(AppHelpers.createImagePickerIntent(activity), 37740)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            5 -> {
                val picker = target as m
                // Switches e between 1 and 2 by passing the other value to F; any other value of e
                // leaves the click without effect.
                if (picker.e == 2) {
                    picker.F(1)
                } else if (picker.e == 1) {
                    picker.F(2)
                }
            }
            6 -> {
                val picker = target as n_2
                // D is read before F runs, so the check below tests its value from before that
                // call.
                val button: Button? = picker.D
                picker.F()
                if (button == null) throw NullPointerException()
            }
            7 -> (target as ClickCallback).onClicked()
            8 -> {
                val itemData = (view as NavItemView).itemData
                val navView = target as NavMenuView
                // Only when performItemAction returns false is the item marked checked here.
                if (!navView.menu.performItemAction(itemData, navView.presenter, 0)) {
                    itemData.isChecked = true
                }
            }
            9 -> {
                val host = target as DialogButtonController
                var msg: Message? = null
                // Message.obtain copies the stored message, so the stored one can be sent again on
                // later clicks; a null message, or a view matching no button, sends nothing.
                if (view === host.positiveButton && host.positiveMessage != null) {
                    msg = Message.obtain(host.positiveMessage)
                } else if (view === host.negativeButton && host.negativeMessage != null) {
                    msg = Message.obtain(host.negativeMessage)
                } else if (view === host.neutralButton && host.neutralMessage != null) {
                    msg = Message.obtain(host.neutralMessage)
                }

                if (msg != null) {
                    msg.sendToTarget()
                }

                // Sent on every click in this branch, even when no button message went out,
                // carrying what 1 and the dialog.
                host.handler.obtainMessage(1, host.dialog).sendToTarget()
            }
            10 -> {
                // A null listener ends the click; a null assistant service below does the same.
                val handler: WorkoutFinishHandler = (target as WorkoutSeriesAdapter).listener
                        ?: return
                val activity = handler.activity
                if (activity.assistantService != null) {
                    val exerciseModel = activity.assistantService!!.exerciseModels[activity.assistantService!!.currentExercisePosition] as WorkoutExerciseModel
                    val context = activity.applicationContext
                    val sharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                    // The assistant opens when the current time is before the long read for
                    // data_codigo_ativacao, when either pro flag is true in the preferences file
                    // named after the package, or when the exercise has fewer than 5 series. For
                    // example, 4 series opens it at index 3; 5 series with no flag set and an
                    // earlier stored time opens LandingPageActivity instead.
                    if (Calendar.getInstance().timeInMillis < WorkoutUtils.readLongPref(context, 0, "data_codigo_ativacao", -1L) || sharedPreferences.getBoolean("isLifetimePro", false) || sharedPreferences.getBoolean("isPRO", false) || exerciseModel.listSeries.size < 5) {
                        WorkoutAssistantActivity.M(activity, exerciseModel, exerciseModel.listSeries.size - 1, true)
                    } else {
                        activity.startActivity(Intent(activity.applicationContext, LandingPageActivity::class.java))
                    }
                }
            }
            11 -> {
                val fragment = target as FinishWorkoutFragment
                (fragment.eventTracker as EventTracker).registerSimpleEvent("info_muscle_fatigue_screen")
                fragment.analyticsLogger.logEvent("info_muscle_fatigue_screen")
                val childFragmentManager = fragment.childFragmentManager
                val title = fragment.getString(2132019977)
                val message = fragment.getString(2132019751)
                val tipDialog = TipDialogFragment()
                tipDialog.heading = title
                tipDialog.message = message
                // Shown through the child fragment manager, so the dialog belongs to this
                // fragment.
                tipDialog.show(childFragmentManager, "INFO_MESSAGE_DIALOG")
            }
            // Like branch 7, this branch does nothing itself; the callback decides what the click
            // means.
            12 -> (target as ClickHandle).handleClick()
            else -> (target as Toolbar).collapseActionView()
        }
    }
}

/*
 * Handles a click on one settings entry of MoreSettingsActivity, with one listener instance per
 * entry. A when block on actionId chooses the action: showing a dialog fragment through the
 * activity's supportFragmentManager, starting another activity, or sending an implicit intent.
 * Several branches also log an event through both activity.analytics and activity.tracker. The
 * listener keeps no state of its own beyond the activity and actionId it is built with.
 */
package app.settings.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.analytics.AppRatingPrompt
import app.analytics2.EventTracker
import app.callbacks.ActivityCallback
import app.chronometer.ui.ChronometerConfigFragment
import app.dialogs.ContactDialog
import app.dialogs.RestartTutorialDialogFragment
import app.dialogs.ToolbarSheetFragment
import app.editor.listeners.ImageEditorParams
import app.exercise.listeners.SwitchedFunction0
import app.ui.dialogs.InputDialogFragment
import app.ui.dialogs.LanguageDialog
import app.ui.dialogs.ProfileDialog
import app.ui.dialogs.SocialMediaFragment
import app.url.UnitPreferences
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.MainIntroLoginActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.MyAccount.MyProfileActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Reminders.ReminderActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.moreSettings.MoreSettingsActivity
import sample.imagem_editor_gym.EditorImagemMainActivity
import workout.stats.WidgetPinHelper

/**
 * Everything the branches use comes from the passed activity: its fragment manager, resources,
 * analytics, tracker, viewModel and currentUser.
 */
class MoreSettingsClickListener(val activity: MoreSettingsActivity, val actionId: Int) : View.OnClickListener {

    // actionId selects which settings entry this listener handles

    override fun onClick(v: View) {


       // Ids 0 to 16 have their own branches; any other value, negative ones included, falls
       // through to the social media dialog.
       when(actionId){
           0->{
               InputDialogFragment().show(
                    activity.supportFragmentManager,
                   "RATE_APP_DIALOG"
                )
           }

           1->{
               // Only the last assignment to each field counts, so the editor receives every
               // counter set to 0, the title from default_image_title, and the unit taken from
               // UnitPreferences in place of "kg".
               ImageEditorParams().apply {
                   this.title = ""
                   this.volume = -1
                   this.sets = -1
                   this.reps = -1
                   this.duration = -1
                   this.exercises = -1
                   this.calories = -1
                   this.repsUnit = "kg"
                   this.exercises = 0
                   this.duration = 0
                   this.reps = 0
                   this.calories = 0
                   this.volume = 0
                   this.sets = 0
                   this.title = activity.resources.getString(R.string.default_image_title)

                   this.repsUnit = UnitPreferences(activity).unit
               }.let {
                   val intent = Intent(activity.applicationContext, EditorImagemMainActivity::class.java)
                   // The editor activity must read the parameters under this same extra key.
                   intent.putExtra("parametrosEditorImagem", it)
                   activity.startActivity(intent)
               }

           }

           2->{
               activity.startActivity(
                   Intent(
                       activity.applicationContext,
                       LandingPageActivity::class.java
                   )
               )
           }
           3->{
               (activity.analytics as EventTracker).registerSimpleEvent(
                   "google_fit_screen"
               )
               activity.tracker.trackScreen("google_fit_screen")
               // Google Fit authentication starts before the dialog appears, and the dialog gets
               // an ActivityCallback built from the activity and 20.
               activity.viewModel.authenticateGoogleFit(activity)
               LoadingDialogFragment().apply {
                   this.allowClickListener = ActivityCallback(this@MoreSettingsClickListener.activity, 20)
               }.show(
                   activity.supportFragmentManager, "GOOGLE_FIT_DIALOG"
               )
           }
           4->{
               // The intent is implicit, so startActivity throws ActivityNotFoundException if no
               // installed app can handle a browsable VIEW of this address.
               val browserIntent = Intent()
               browserIntent.action = Intent.ACTION_VIEW
               browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
               browserIntent.data = Uri.parse("http://studio.example/politica-de-privacidade/")
               activity.startActivity(browserIntent)
           }

           5->{
               activity.startActivity(
                   Intent(
                       activity,
                       ReminderActivity::class.java
                   )
               )
           }
           

           6->{

                // If a widget is already installed, the user only sees a short toast; otherwise a
                // new helper instance asks the launcher to pin one.
                if (WidgetPinHelper.hasWidgetInstalled(activity.applicationContext)) {
                    val text = activity.getString(R.string.custom_widget_already_installed_msg)
                    Toast.makeText(
                        activity.applicationContext,
                        text,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    WidgetPinHelper().requestWidgetPin(activity.applicationContext)
                }
           }

           7->{

               LanguageDialog().show(
                    activity.supportFragmentManager, "LANGUAGE_DIALOG"
                )

               (activity.analytics as EventTracker).registerSimpleEvent(
                   "change_unity_screen"
               )

               // The same string goes to both analytics and tracker, so the two logs can be
               // matched.
               activity.tracker.trackScreen(
                   "change_unity_screen"
               )
           }

           8->{

               ProfileDialog().show(
                   activity.supportFragmentManager, "LANGUAGE_DIALOG"
               )

               (activity.analytics as EventTracker).registerSimpleEvent(
                   "language_screen"
               )

               activity.tracker.trackScreen(
                   "language_screen"
               )
           }

           9->{
                ChronometerConfigFragment().apply{
                    this.dismissCallback = app.chronometer.ui.Resettable { } // nothing runs here to reset
                }.show(activity.supportFragmentManager, "")
           }

           // Cases 10 and 11 route the same way: a signed-in user opens the profile, and otherwise
           // the in-app login opens; both use request code 1, so the result comes back through the
           // activity's onActivityResult.
           10->{
                // Check if the profile is configured
                if(activity.currentUser != null){
                    // Go to the page profile
                    val intent = Intent(activity.applicationContext, MyProfileActivity::class.java)
                    activity.startActivityForResult(intent, 1)
                }else{
                    // if its not configured, go to the page login/register
                    val intent = Intent(activity.applicationContext, MainIntroLoginActivity::class.java)
                    // The login activity must read this LOGIN_STYLE value under the same key.
                    intent.putExtra("LOGIN_STYLE", "LOGIN_INSIDE_APP")
                    activity.startActivityForResult(intent, 1)
                }
                return
           }

           // This is the login case
            11->{

                // Check if the profile is configured
                if (activity.currentUser != null) {
                    // Go to the page profile
                    val intent = Intent(activity.applicationContext, MyProfileActivity::class.java)
                    activity.startActivityForResult(intent, 1)
                } else {
                    // If not configured, go to login page
                    val intent =
                        Intent(activity.applicationContext, MainIntroLoginActivity::class.java)
                    intent.putExtra("LOGIN_STYLE", "LOGIN_INSIDE_APP")
                    activity.startActivityForResult(intent, 1)
                }
           }

           12->{

               // A new rating prompt is built on every click.
               AppRatingPrompt(activity).show()
           }

           13->{

                RestartTutorialDialogFragment().show(
                    activity.supportFragmentManager,
                    "RESTART_TUTORIAL_DIALOG"
                )
           }

           14->{
                // Cases 9, 14 and 15 show their fragments with an empty tag.
                ToolbarSheetFragment().show(activity.supportFragmentManager, "")
            }

           15->{
                ContactDialog().show(activity.supportFragmentManager, "")
            }

           16->{

               (activity.analytics as EventTracker).registerSimpleEvent("share_app")
               // Unlike the other branches, this one logs an event rather than a screen on the
               // tracker.
               activity.tracker.trackEvent("share_app")

               val sendIntent = Intent()
               sendIntent.action = Intent.ACTION_SEND
               sendIntent.type = "text/plain"

               val appName = activity.getString(R.string.short_app_name)
               // The app name is passed as a format argument into both the message body and the
               // subject template.
               val messageShareApp =
                   activity.getString(R.string.content_text_message_share_app, appName)

                sendIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    activity.getString(R.string.title_text_message_share_app, activity.getString(R.string.short_app_name))
                )

                sendIntent.putExtra(Intent.EXTRA_TEXT, messageShareApp)

                val shareIntent =
                    Intent.createChooser(sendIntent, "Compartilhar com")
                activity.startActivity(shareIntent)
           }

           else -> {
               SocialMediaFragment().show(
                   activity.supportFragmentManager,
                   "SOCIAL_MEDIA_DIALOG"
               )
           }


       }


    }

    

}

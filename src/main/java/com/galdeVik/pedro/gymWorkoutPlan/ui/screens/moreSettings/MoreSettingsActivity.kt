/*
 * Shows a settings menu screen whose rows each open a separate action. onCreate inflates the
 * layout, checks that every expected child view exists, builds an ActivityMoreSettingsBinding from
 * a few of them, and gives each row a MoreSettingsClickListener with its own integer code, so one
 * listener class routes every row by that code. The GoogleFitViewModel created in onCreate is
 * observed there and reused by onActivityResult for the Google Fit connection. onResume refills
 * the account header from the current Firebase user each time the screen returns, or shows
 * signed-out text, and a normal back press or a child's RESULT_OK sets RESULT_OK for the caller.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.moreSettings

import app.activity.GoogleFitViewModel
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger as IAnalyticsEventTrackerManager
import app.auth2.resolveDisplayName
import app.auth2.resolveEmail
import app.auth2.resolvePhotoUrl
import app.base.LocalizedActivity
import app.billing2.AppHelpers
import app.db.DatabaseHelper
import app.events2.AppEventTracker
import app.exercise.detail.ViewClickHandler
import app.di.AppComponent
import app.holder3.ActivityMoreSettingsBinding
import app.login.listeners.ConnectionObserver
import app.settings.ui.MoreSettingsClickListener
import com.galdeVik.pedro.gymWorkoutPlan.R
import K3.f_2
import m1.h_2
import com.bumptech.glide.Glide
import com.bumptech.glide.e_2

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MoreSettingsActivity : LocalizedActivity() {

    /**
     * Assigned in onCreate; onResume and all click setup read binding.root, so reading it before
     * onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMoreSettingsBinding

    /**
     * Obtained through ViewModelProvider in onCreate, so it is scoped to this activity and kept
     * across configuration changes; onActivityResult uses it for request 2108.
     */
    lateinit var viewModel: GoogleFitViewModel

    /**
     * Filled either by Hilt field injection or by initLayout; onCreate casts it to EventTracker to
     * log the screen view.
     */
    @Inject
    lateinit var analytics: IAnalyticsEventTrackerManager

    @Inject
    lateinit var tracker: AppEventTracker

    /**
     * Refreshed on every onResume; if the FirebaseAuth lookup throws NullPointerException, the
     * previous value is kept.
     */
    var currentUser: FirebaseUser? = null

    /**
     * Guards initLayout so the manual assignment of analytics and tracker runs at most once per
     * instance.
     */
    var injected = false

    // Called by LocalizedActivity's context listener (dranenia.ActivityInjector kind 11).
    override fun initLayout() {
        // A second call skips this block, so instances already assigned are never replaced; both
        // values come from the app module's providers through get().
        if (!injected) {
            injected = true
            val module = (a() as AppComponent).appModule
            analytics = module.analyticsTracker.get() as IAnalyticsEventTrackerManager
            tracker = module.preferenceRepository.get() as AppEventTracker
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the exit plays slide_out_right, pairing with slide_in_right
        // set in onCreate.
        overridePendingTransition(R.anim.fast_no_anim, R.anim.slide_out_right)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any child that returns RESULT_OK makes this screen report RESULT_OK too, whatever the
        // request code.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
        }

        when (requestCode) {
            // Only request 2108 with RESULT_OK retries the Google Fit connection through the view
            // model; other codes get just the forwarding above.
            2108 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.connectGoogleFit(this)
                }
            }
            else -> {}
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The search starts two parents above android.R.id.content, so it can also find views
        // added outside the activity's own layout; the casts throw if those parents are not
        // ViewGroups.
        val content = findViewById<View>(android.R.id.content) as ViewGroup
        val showCaseParent = content.parent.parent as ViewGroup

        // A visible show case view is dismissed first
        val showCaseView = showCaseParent.findViewWithTag<View>("ShowCaseViewTag")
        if (showCaseView != null) {
            (showCaseView.parent as? ViewGroup)?.removeView(showCaseView)
            // Returning here consumes the back press: the overlay is removed, the activity stays
            // open and no result is set.
            return
        }
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHelpers.applyStatusBarColor(this, 2131100966)
        // Inflated with a null parent and without attaching; setContentView below attaches the
        // root.
        val view = layoutInflater.inflate(R.layout.activity_more_settings, null, false)

        // Every required child view must be present in the inflated layout
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        // Each check throws at once, naming the resource, when its lookup returns null, so a
        // layout edit that drops a view fails at startup rather than on a later click. Most
        // results are discarded; four are kept for the binding.
        e_2.o<AppBarLayout>(view, 2131361904) ?: throw missingView(2131361904)
        e_2.o<MaterialCardView>(view, 2131362096) ?: throw missingView(2131362096)
        e_2.o<MaterialCardView>(view, 2131362105) ?: throw missingView(2131362105)
        e_2.o<MaterialCardView>(view, 2131362122) ?: throw missingView(2131362122)
        e_2.o<MaterialCardView>(view, 2131362153) ?: throw missingView(2131362153)
        e_2.o<MaterialCardView>(view, 2131362169) ?: throw missingView(2131362169)
        e_2.o<MaterialCardView>(view, R.id.rate_us_card) ?: throw missingView(R.id.rate_us_card)
        e_2.o<AppCompatImageView>(view, R.id.account_photo_image) ?: throw missingView(R.id.account_photo_image)
        e_2.o<LinearLayout>(view, R.id.help_tutorial) ?: throw missingView(R.id.help_tutorial)
        e_2.o<LinearLayout>(view, R.id.backup) ?: throw missingView(R.id.backup)
        e_2.o<LinearLayout>(view, R.id.restore) ?: throw missingView(R.id.restore)
        e_2.o<LinearLayout>(view, R.id.google_fit_connect) ?: throw missingView(R.id.google_fit_connect)
        e_2.o<LinearLayout>(view, R.id.diet_preferences) ?: throw missingView(R.id.diet_preferences)
        e_2.o<LinearLayout>(view, 2131363208) ?: throw missingView(2131363208)
        e_2.o<ConstraintLayout>(view, R.id.premium_banner) ?: throw missingView(R.id.premium_banner)
        e_2.o<LinearLayout>(view, R.id.account_section) ?: throw missingView(R.id.account_section)
        e_2.o<LinearLayout>(view, 2131363217) ?: throw missingView(2131363217)
        e_2.o<LinearLayout>(view, R.id.connect) ?: throw missingView(R.id.connect)
        // Kept for the binding as firstLayout; it gets click code 9 below.
        val firstLayout = e_2.o<LinearLayout>(view, 2131363225) ?: throw missingView(2131363225)
        e_2.o<LinearLayout>(view, R.id.remove_ads) ?: throw missingView(R.id.remove_ads)
        e_2.o<LinearLayout>(view, R.id.premium_features) ?: throw missingView(R.id.premium_features)
        e_2.o<LinearLayout>(view, R.id.privacy) ?: throw missingView(R.id.privacy)
        // Kept for the binding as secondLayout; unlike the other rows it gets a ViewClickHandler
        // with code 24.
        val secondLayout = e_2.o<LinearLayout>(view, 2131363240) ?: throw missingView(2131363240)
        e_2.o<LinearLayout>(view, 2131363246) ?: throw missingView(2131363246)
        e_2.o<LinearLayout>(view, R.id.widget) ?: throw missingView(R.id.widget)
        e_2.o<LinearLayout>(view, 2131363250) ?: throw missingView(2131363250)
        e_2.o<NestedScrollView>(view, 2131363466) ?: throw missingView(2131363466)
        e_2.o<MaterialTextView>(view, R.id.account_subtitle) ?: throw missingView(R.id.account_subtitle)
        e_2.o<MaterialTextView>(view, R.id.account_name) ?: throw missingView(R.id.account_name)
        // Kept for the binding and later installed as the action bar.
        val toolbar = e_2.o<MaterialToolbar>(view, 2131364603) ?: throw missingView(2131364603)
        val childView = e_2.o<View>(view, 2131364720) ?: throw missingView(2131364720)

        // The root is cast to ConstraintLayout, so the layout's root element must be one or this
        // line throws ClassCastException.
        binding = ActivityMoreSettingsBinding(view as ConstraintLayout, firstLayout, secondLayout, toolbar, childView, 1)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this).get(GoogleFitViewModel::class.java)

        // Sets the entry animation for this screen; finish sets the matching exit.
        overridePendingTransition(R.anim.slide_in_right, 2130772001)

        (binding.root as ConstraintLayout).apply {
            // Each row gets its own listener whose integer selects the action; codes 0 through 17
            // are each used exactly once on this screen, so a new row needs a code that no other
            // row uses.
            findViewById<View>(R.id.rate_us_card).setOnClickListener(MoreSettingsClickListener(this@MoreSettingsActivity, 10))

            findViewById<View>(R.id.premium_banner).setOnClickListener(MoreSettingsClickListener(this@MoreSettingsActivity, 11))

            findViewById<View>(R.id.account_section).setOnClickListener(MoreSettingsClickListener(this@MoreSettingsActivity, 12))

            findViewById<View>(R.id.connect).setOnClickListener(MoreSettingsClickListener(this@MoreSettingsActivity, 13))

            findViewById<View>(R.id.backup).setOnClickListener(MoreSettingsClickListener(this@MoreSettingsActivity, 14))

            findViewById<View>(R.id.restore).setOnClickListener(MoreSettingsClickListener(this@MoreSettingsActivity, 15))

            findViewById<View>(R.id.remove_ads).setOnClickListener(MoreSettingsClickListener(this@MoreSettingsActivity, 16))

            findViewById<View>(R.id.premium_features).setOnClickListener(MoreSettingsClickListener(this@MoreSettingsActivity, 17))

            findViewById<View>(R.id.help_tutorial).setOnClickListener(MoreSettingsClickListener(this@MoreSettingsActivity, 0))

            findViewById<View>(2131363250).setOnClickListener(MoreSettingsClickListener(this@MoreSettingsActivity, 1))

            findViewById<View>(2131363246).setOnClickListener(MoreSettingsClickListener(this@MoreSettingsActivity, 2))

            // Google Fit connect row — visibility driven by Remote Config key "show_google_fit_connect".
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            // When the key has neither a fetched value nor a default, Remote Config returns false
            // and the row is hidden.
            val showGoogleFitConnect = firebaseRemoteConfig.getBoolean("show_google_fit_connect")
            if (showGoogleFitConnect) {
                findViewById<View>(R.id.google_fit_connect).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.google_fit_connect).visibility = View.GONE
            }
            // The listener is attached even when the row is GONE; it can only fire once the row is
            // visible.
            findViewById<View>(R.id.google_fit_connect).setOnClickListener(MoreSettingsClickListener(this@MoreSettingsActivity, 3))

            findViewById<View>(R.id.privacy).setOnClickListener(MoreSettingsClickListener(this@MoreSettingsActivity, 4))

            findViewById<View>(2131363217).setOnClickListener(MoreSettingsClickListener(this@MoreSettingsActivity, 5))

            // isRequestPinAppWidgetSupported needs API 26, so below that the widget row keeps the
            // visibility from the layout XML.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (AppWidgetManager.getInstance(this@MoreSettingsActivity).isRequestPinAppWidgetSupported) {
                    findViewById<View>(R.id.widget).visibility = View.VISIBLE
                } else {
                    findViewById<View>(R.id.widget).visibility = View.GONE
                }
            }

            findViewById<View>(R.id.widget).setOnClickListener(MoreSettingsClickListener(this@MoreSettingsActivity, 6))

            findViewById<View>(2131363208).setOnClickListener(MoreSettingsClickListener(this@MoreSettingsActivity, 7))

            findViewById<View>(R.id.diet_preferences).setOnClickListener(MoreSettingsClickListener(this@MoreSettingsActivity, 8))

            binding.secondLayout.setOnClickListener(ViewClickHandler(this@MoreSettingsActivity, 24))

            binding.firstLayout.setOnClickListener(MoreSettingsClickListener(this@MoreSettingsActivity, 9))

        }
        // Installing the toolbar as the action bar makes its home button arrive in
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(binding.toolbar as MaterialToolbar)
        (analytics as EventTracker).registerSimpleEvent("more_settings_screen")
        // The screen view is logged through both analytics and tracker on every onCreate,
        // including recreation after rotation.
        tracker.logScreenEvent("more_settings_screen")
        // Observed with this activity as lifecycle owner, so events stop after destruction;
        // ConnectionObserver gets code 2.
        viewModel.connectionEventView.observe(this, ConnectionObserver(this, 2))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home is routed through onBackPressed, so an open show case overlay is dismissed
            // first, and otherwise RESULT_OK is set before finishing.
            android.R.id.home -> onBackPressed()
            else -> {}
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        (binding.root as ConstraintLayout).apply {
            val profileImage = findViewById<ImageView>(R.id.account_photo_image)
            val profName = findViewById<TextView>(R.id.account_name)
            val profEmail = findViewById<TextView>(R.id.account_subtitle)
            try {
                // A NullPointerException here is swallowed, leaving currentUser as it was instead
                // of crashing the resume.
                currentUser = FirebaseAuth.getInstance().currentUser
            } catch (e: NullPointerException) {}
            if (currentUser != null) {
                // A new DatabaseHelper reads the stored profile on every resume, on the main
                // thread; the gender check is a case-sensitive comparison with FEMALE.
                val placeholder: Drawable? = if (DatabaseHelper(this@MoreSettingsActivity).getUserProfile().gender.equals("FEMALE")) {
                    h_2.getDrawable(this@MoreSettingsActivity, R.drawable.ic_face_woman_shadow_white_36dp)
                } else {
                    h_2.getDrawable(this@MoreSettingsActivity, R.drawable.ic_face_woman_shadow_white_36dp)
                }
                val options = f_2().o(placeholder).h()

                // Glide.with(profileImage) ties the request to the view's lifecycle; each
                // currentUser!! relies on the null check above, since the field is read again on
                // each line.
                Glide.with(profileImage).load(currentUser!!.resolvePhotoUrl()).apply(options).into(profileImage)
                profName.text = currentUser!!.resolveDisplayName()
                profEmail.text = currentUser!!.resolveEmail()
            } else {

                // Signed-out path loads only the local placeholder, with no extra request options,
                // and replaces name and subtitle with the sign-in strings.
                val placeholder: Drawable? = if (DatabaseHelper(this@MoreSettingsActivity).getUserProfile().gender.equals("FEMALE")) {
                    h_2.getDrawable(this@MoreSettingsActivity, R.drawable.ic_face_woman_shadow_white_36dp)
                } else {
                    h_2.getDrawable(this@MoreSettingsActivity, R.drawable.ic_face_woman_shadow_white_36dp)
                }
                Glide.with(profileImage).load(placeholder).into(profileImage)
                profName.text = getString(R.string.nav_sign_in)
                profEmail.text = getString(R.string.setting_account_subtitle_signed_out)
            }

        }
    }
}

/*
 * Shows a start screen that reports how it was left: the start button finishes with RESULT_OK,
 * while back finishes with the custom code 25. It extends LocalizedActivity, whose initLayout hook
 * is routed to the empty inject().
 */
package com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.LocalizedActivity
import res.AnimRes
import res.IdRes
import res.LayoutRes

class LetsStartActivity: LocalizedActivity() {

    /**
     * Must differ from RESULT_OK (-1) and RESULT_CANCELED (0) so that a caller can tell a back
     * exit from a tap on start.
     */
    private val resultCode = 25

    // This screen has no injected fields; the injector still calls it.
    fun inject() {}

    override fun initLayout() = inject()

    override fun onBackPressed() {

        setResult(resultCode)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(LayoutRes.activityLetsStart)
        overridePendingTransition(AnimRes.enterForward, AnimRes.exitForward)

        findViewById<View>(IdRes.startButton).setOnClickListener {onCloseClicked(it)}
    }

    private fun onCloseClicked(view: View) {

        overridePendingTransition(AnimRes.enterForward, AnimRes.exitForward)
        setResult(RESULT_OK)
        finish()
    }

    companion object {

        fun createIntent(context: Context): Intent {

            return Intent(context, LetsStartActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
    }
}

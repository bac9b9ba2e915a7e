package app.main

import android.util.Log
import android.view.View
import androidx.lifecycle.H_2
import app.billing2.InstallTask
import app.billing2.PurchaseFlow
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.InstallException
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import logging.CodepointScanner
import promotion.PromotionState
import app.billing2.j_2

/**
 * Action 0 opens the renewal promotion, 1 completes an update, and any other value makes the
 * promotion visible.
 */
class MainActivityClickListener(val activity: MainActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(action) {
            0 -> activity.openRenewalPromotion(activity.floatingPromotion)
            1 -> {
                // Completes a downloaded update, or reports an error when the service is not bound
                val knowledgeEntry = activity.dataLoader!!.listeners as PurchaseFlow
                val packageName = knowledgeEntry.context.packageName
                val controller = knowledgeEntry.controller
                val manager = controller.installService
                // Without a bound install service, nothing is posted; the error is logged and a
                // failed task with code -9 is built instead.
                if(manager == null) {
                    val logger = j_2.logger
                    // Level 6 is Log.ERROR, so the message is formatted only when error logging is
                    // enabled for the tag.
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", CodepointScanner.format(logger.prefix, "onError(%d)", -9))
                    }
                    val installException = InstallException(-9)
                    Tasks.forException<Any>(installException)
                }else {
                    j_2.logger.log("completeUpdate(%s)", packageName)
                    val taskCompletionSource = TaskCompletionSource<Any>()
                    // The work runs on the service's handler, not the click thread. One
                    // TaskCompletionSource fills both slots of each InstallTask, so there is a
                    // single task to watch.
                    manager.handler().post(InstallTask(manager, taskCompletionSource, taskCompletionSource, InstallTask(controller, taskCompletionSource, taskCompletionSource, packageName, 1), 2))
                    taskCompletionSource.task
                }
            }
            else -> {
                val liveData = activity.dataLoader!!.extra as H_2<PromotionState>
                // When no state has been published yet, a default PromotionState is used, so the
                // promotion still becomes visible.
                val state = liveData.d() ?: PromotionState()
                liveData.j(state.copy(isVisible = true))
            }
        }
    }
}

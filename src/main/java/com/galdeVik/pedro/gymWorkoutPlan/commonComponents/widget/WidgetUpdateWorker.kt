package com.galdeVik.pedro.gymWorkoutPlan.commonComponents.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Asks the home-screen widgets the user placed to redraw, so they show the latest workouts.
 * MainActivity enqueues it whenever it stops. The provider is named by class name, the way the
 * widget is registered in the manifest.
 */
class WidgetUpdateWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val provider = ComponentName(applicationContext.packageName, PROVIDER)
        val ids = AppWidgetManager.getInstance(applicationContext).getAppWidgetIds(provider)
        if (ids.isNotEmpty()) {
            val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            applicationContext.sendBroadcast(intent)
        }
        return Result.success()
    }

    companion object {
        const val PROVIDER = "com.galdeVik.pedro.gymWorkoutPlan.commonComponents.widget.WidgetProvider"
    }
}

/*
 * Draws each placed widget from one count of saved workouts since the start of the week or month,
 * and wires its buttons as broadcasts back to this provider. onReceive hands refresh and change
 * presses to a background job. Other broadcasts, such as updates, go to AppWidgetProvider, which
 * calls onUpdate.
 */
package com.galdeVik.pedro.gymWorkoutPlan.commonComponents.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.billing2.AppHelpers
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash.SplashActivity
import com.google.firebase.firestore.core.d_2
import java.util.Calendar
import java.util.concurrent.Executors

/**
 * The home-screen widget: how many workouts were finished this week or this month (the stored
 * "current_state"), a button that switches between the two, one that refreshes, and a tap that
 * opens the app on its activities screen (WIDGET_FLOW "startActivitiesScreen").
 */
class WidgetProvider : AppWidgetProvider() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (action == ACTION_REFRESH || action == ACTION_CHANGE) {
            val manager = AppWidgetManager.getInstance(context)
            // The job receives the ids of every placed instance, so one press updates all of them.
            val ids = manager.getAppWidgetIds(ComponentName(context, WidgetProvider::class.java))
            // d_2 kind 1 stores the view for the action, then redraws through onUpdate.
            executor.execute(d_2(action, context, this, manager, ids))
            // Returning here keeps these custom actions away from AppWidgetProvider.
            return
        }
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, manager: AppWidgetManager, ids: IntArray) {
        // Any stored value other than "month", including the default, counts as week.
        val month = AppHelpers.getStringPreference(context, "current_state", "week") == "month"
        val start = Calendar.getInstance().apply {
            // The range starts at local midnight of the 1st, or of the locale's first day of this
            // week. For example, it is Monday 00:00 on a Wednesday where weeks start on Monday.
            if (month) set(Calendar.DAY_OF_MONTH, 1) else set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // The count is queried once and shared by every id.
        val count = DatabaseHelper(context).getBraraVikDaysBetween(start.timeInMillis, System.currentTimeMillis()).size
        for (id in ids) {
            val views = RemoteViews(context.packageName, R.layout.widget_workouts)
            views.setTextViewText(R.id.widgetTitle, context.getString(if (month) R.string.widget_this_month else R.string.widget_this_week))
            views.setTextViewText(R.id.widgetCount, count.toString())
            views.setOnClickPendingIntent(R.id.widgetChange, broadcast(context, ACTION_CHANGE))
            views.setOnClickPendingIntent(R.id.widgetRefresh, broadcast(context, ACTION_REFRESH))
            val open = Intent(context, SplashActivity::class.java).putExtra("WIDGET_FLOW", "startActivitiesScreen")
            views.setOnClickPendingIntent(R.id.widgetRoot,
                PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            manager.updateAppWidget(id, views)
        }
    }

    /**
     * The action tells onReceive which button was pressed, and its hash gives each action its own
     * request code.
     */
    private fun broadcast(context: Context, action: String): PendingIntent =
        PendingIntent.getBroadcast(context, action.hashCode(),
            Intent(context, WidgetProvider::class.java).setAction(action),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    companion object {
        const val ACTION_REFRESH = "refresh"
        const val ACTION_CHANGE = "change"
        // Shared by every receiver instance; its single thread runs the widget jobs one at a time,
        // in the order they arrive.
        private val executor = Executors.newSingleThreadExecutor()
    }
}

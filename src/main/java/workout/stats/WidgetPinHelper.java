/*
 * Checks whether the app widget provider has any placed instances and asks the launcher to pin a
 * new one. requestPinWidget forwards to requestWidgetPin, which needs API 26 and launcher support
 * and otherwise only shows a short toast.
 */
package workout.stats;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.widget.WidgetProvider;
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.AccessKeys;

import app.callbacks2.DeferredTaskRunnable;


public final class WidgetPinHelper {
    public final static String DONT_ASK_AGAIN_KEY = AccessKeys.key_dont_ask_again.toString();

    /** Verifica se o widget está instalado na Home. */
    public static boolean hasWidgetInstalled(Context context) {
        ComponentName componentName = new ComponentName(context, WidgetProvider.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
       	int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        // A null id array and an empty one both mean no widget is placed.
        return appWidgetIds != null && appWidgetIds.length > 0;
    }

    /** The name the share screen's close and prompt actions call it by. */
    public void requestPinWidget(Context context) {
        requestWidgetPin(context);
    }

    public void requestWidgetPin(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

            if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                
                ComponentName componentName = new ComponentName(context, WidgetProvider.class);
      
                Intent pinIntent = new Intent(context, WidgetProvider.class);

                pinIntent.setAction("com.example.gymWorkoutPlan.WIDGET_ACTION");
                // FLAG_UPDATE_CURRENT reuses the PendingIntent for request code 101, replacing its
                // extras; Android 12 and later require a mutability flag such as FLAG_IMMUTABLE.
                PendingIntent successCallback = PendingIntent.getBroadcast(context, 101, pinIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  
                // The pin request returns without waiting for the user, so the delayed runnable is
                // posted whether or not the widget gets added.
                appWidgetManager.requestPinAppWidget(componentName, null, successCallback);
  
                // Agenda uma tarefa adiada para 3 segundos depois do pedido
                new android.os.Handler(android.os.Looper.getMainLooper())
                    .postDelayed(new DeferredTaskRunnable(11, this, context), 3000);
            } else {
                // The same string resource is shown when the launcher cannot pin and on releases
                // below API 26.
                Toast.makeText(context, context.getString(2132018448), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, context.getString(2132018448), Toast.LENGTH_SHORT).show();
        }
    }

}

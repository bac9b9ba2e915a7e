/*
 * Handles an alarm broadcast by choosing a reminder message from the integer id carried in the
 * intent. It posts that message as a notification that opens MainActivity, or SplashActivity for
 * id 16, and then asks ReminderScheduler to reschedule. A partial wake lock is held from entry to
 * every return path, so the device stays awake while this runs. selectNotification reads
 * appContext, which onReceive assigns first, so that assignment must come before the call. Several
 * ids pick among messages at random, and id 2 also asks the exercise repository whether today has
 * a workout.
 */
package com.galdeVik.pedro.gymWorkoutPlan.broadcast_;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;

import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash.SplashActivity;

import reminder.ReminderScheduler;

import java.util.Calendar;
import java.util.Random;

import purchasebase.PurchaseBaseActivity;

import notifications.NotificationMessage;
import notifications.NotificationMessages;

import repository.ExerciseRepository;

import utils.DateUtils;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Holds the Context of the broadcast currently being handled. It is reassigned at the start of
     * each onReceive and read only by selectNotification.
     */
    private Context appContext;

    /**
     * Maps an id to a message. 0 draws nextInt(4), where 0 is welcome, 1 is workout reminder, 2 is
     * motivation and 3 falls to the default workout reminder, so workout reminder comes up two
     * times in four. 1 is the schedule reminder, 2 depends on today's workouts, 3 and 4 pick
     * welcome or motivation, 5 is the streak reminder and 16 is the splash redirect. Any other id
     * returns null, which onReceive treats as nothing to show.
     */
    private NotificationMessage selectNotification(int id) {
        NotificationMessage message = null;

        if (id == 0) {
            Random random = new Random();
            int num = random.nextInt(4);
            switch (num) {
                case 0:
                    message = new NotificationMessages(appContext).welcome();
                    break;
                case 1:
                    message = new NotificationMessages(appContext).workoutReminder();
                    break;
                case 2:
                    message = new NotificationMessages(appContext).motivation();
                    break;
                default:
                    message = new NotificationMessages(appContext).workoutReminder();
                    break;
            }
        } else if (id == 1) {
            message = new NotificationMessages(appContext).scheduleReminder();
        } else if (id == 2) {
            // The current time is turned into the day key that the repository is queried with, so
            // the check covers only the calendar day the alarm fires on.
            String day = DateUtils.toDayKey(Calendar.getInstance().getTimeInMillis());
            boolean hasWorkout = new ExerciseRepository(appContext).hasWorkoutOn(day);

            // With no workout on today's key the missed-workout message is used. Otherwise
            // nextInt(3) gives welcome for 0 and rest reminder for 1 or 2, so rest reminder comes
            // up two times in three.
            if (!hasWorkout) {
                message = new NotificationMessages(appContext).missedWorkout();
            } else {
                Random random = new Random();
                int num = random.nextInt(3);
                switch (num) {
                    case 0:
                        message = new NotificationMessages(appContext).welcome();
                        break;
                    case 1:
                        message = new NotificationMessages(appContext).restReminder();
                        break;
                    default:
                        message = new NotificationMessages(appContext).restReminder();
                        break;
                }
            }
        } else if (id == 3) {
            Random random = new Random();
            int num = random.nextInt(2);
            switch (num) {
                case 0:
                    message = new NotificationMessages(appContext).welcome();
                    break;
                case 1:
                    message = new NotificationMessages(appContext).motivation();
                    break;
                default:
                    message = new NotificationMessages(appContext).welcome();
                    break;
            }
        } else if (id == 4) {
            Random random = new Random();
            int num = random.nextInt(2);
            switch (num) {
                case 0:
                    message = new NotificationMessages(appContext).welcome();
                    break;
                case 1:
                    message = new NotificationMessages(appContext).motivation();
                    break;
                default:
                    message = new NotificationMessages(appContext).motivation();
                    break;
            }
        } else if (id == 5) {
            message = new NotificationMessages(appContext).streakReminder();
        } else if (id == 16) {
            message = new NotificationMessages(appContext).splashRedirect();
        }

        return message;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must be set before selectNotification runs, because every message there is built with
        // appContext.
        appContext = context;

        // keep the CPU awake while the notification is posted
        PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = manager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Gym WP: Notification reminder");
        // From here on, each return path releases the lock before leaving, including the two early
        // exits below.
        wakeLock.acquire();

        // request_code defaults to 0 and becomes the PendingIntent request code. A missing
        // id_notificacao reads as -1, which ends the broadcast with nothing posted.
        int requestCode = intent.getIntExtra("request_code", 0);
        int id = intent.getIntExtra("id_notificacao", -1);

        if (id == -1) {
            wakeLock.release();
            return;
        }

        NotificationMessage message = selectNotification(id);

        if (message == null) {
            wakeLock.release();
            return;
        }

        // Copies the id onto the message, so the later id 16 checks read it back from the message.
        message.setId(id);

        String title = message.getTitle();
        String description = message.getDescription();
        String subjectTicker = message.getTitle();

        NotificationManager notificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // MainActivity receives the id, title and description as extras so it can tell which
        // reminder was tapped.
        Intent intent1 = new Intent(context, MainActivity.class);
        intent1.putExtra("id_notificacao", id);
        intent1.putExtra("notificacao_titulo", message.getTitle());
        intent1.putExtra("notificacao_descricao", message.getDescription());

        // For id 16 the intent is replaced by a bare SplashActivity intent, so the extras put
        // above are not carried over.
        if (message.getId() == 16) {
            intent1 = new Intent(context, SplashActivity.class);
        }

        // The flags are set after the swap, so they apply to whichever activity intent was chosen.
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The pending intent is built through the static PurchaseBaseActivity.instance, which must
        // already be set when the alarm fires. It receives the alarm's request code and
        // FLAG_UPDATE_CURRENT.
        PendingIntent contentIntent = PurchaseBaseActivity.instance.createPendingIntent(context, requestCode, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

        final String NOTIFICATION_CHANNEL_ID = "notification_channel";

        // Notification channels exist only from Android O. Creating the same channel id again on
        // every alarm is allowed by the platform and does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Reminders", importance);
            notificationChannel.setDescription("Reminders");


            if (notificationMgr != null) {
                notificationMgr.createNotificationChannel(notificationChannel);
            }
        }

        // The same channel id is passed to the builder, so on Android O and later the notification
        // lands in the channel created just above.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);

        builder.g(true)
                .p(-1)
                .J(System.currentTimeMillis())
                .D(R.drawable.ic_action_bar_haltere)
                .G(subjectTicker)
                .o(title)
                .n(description)
                .setStyle(new NotificationCompat.BigTextStyle().h(description))
                .l("")
                .m(contentIntent);

        // The fixed notification id 1 means each new reminder replaces the previous one.
        // AlarmReceiverSale posts with the same id.
        if (notificationMgr != null) notificationMgr.notify(1, builder.b());

        // Only the splash-redirect message skips rescheduling. Every other message that reached
        // this point triggers the next reminder.
        if (message.getId() != 16) {
            new ReminderScheduler(context).reschedule();
        }

        wakeLock.release();
    }

}

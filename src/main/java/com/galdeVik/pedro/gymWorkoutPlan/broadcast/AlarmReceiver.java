/*
 * Turns an alarm broadcast into a reminder notification, then calls AlarmScheduler.scheduleNext.
 * onReceive holds a partial wake lock for the whole run and reads "id_notificacao" and
 * "request_code" from the intent. It passes the id to buildNotification, which picks a Reminder
 * from ReminderFactory. Some ids pick at random, and id 2 also checks whether ReminderStore has an
 * entry for today. The chosen reminder's title and description fill both the notification and the
 * MainActivity intent it opens. onReceive stores its Context in a field before calling
 * buildNotification, which depends on it.
 */
package com.galdeVik.pedro.gymWorkoutPlan.broadcast;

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
import com.galdeVik.pedro.gymWorkoutPlan.alarm.AlarmScheduler;
import com.galdeVik.pedro.gymWorkoutPlan.domain.local.store.ReminderStore;
import com.galdeVik.pedro.gymWorkoutPlan.domain.notification.reminder.Reminder;
import com.galdeVik.pedro.gymWorkoutPlan.domain.notification.reminder.ReminderFactory;
import com.galdeVik.pedro.gymWorkoutPlan.util.DateFormatter;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity;

import java.util.Calendar;
import java.util.Random;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Assigned at the start of onReceive and read by buildNotification to construct
     * ReminderFactory and ReminderStore, so it must be set before that call.
     */
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {

        this.context = context;

        //Create lock
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The partial wake lock keeps the CPU running while the reminder is built and the next
        // alarm is scheduled; it is released on both early returns and at the end.
        PowerManager.WakeLock screen = pm.newWakeLock((PowerManager.PARTIAL_WAKE_LOCK), "Gym WP: Notification reminder");
        screen.acquire();


        int idNotificacao;
        PendingIntent pendingIntent;
        Reminder reminderNotificacao;
        Intent x;
        String titulo;
        String descricao;
        String textoNotificacao;
        NotificationManager notificationManager;

        // Defaults to 0 when the extra is absent; it becomes the PendingIntent request code below,
        // so alarms with different codes get separate PendingIntents.
        final int requestCode = intent.getIntExtra("request_code", 0);

        //Se não existir id no parâmetro então algo falhou e deve-se abortar.
        if ((idNotificacao = intent.getIntExtra("id_notificacao", -1)) == -1) {
            // -1 marks a missing extra; it cannot default to 0 because 0 is a valid id that
            // selects a random reminder.
            screen.release();
            return;
        }

        //Build notification.
        if ((reminderNotificacao = buildNotification(idNotificacao)) == null) {
            // buildNotification returns null for any id outside 0 to 5, e.g. 6, so such alarms
            // show nothing and also skip scheduleNext.
            screen.release();
            return;
        }

        reminderNotificacao.setNotificationId(idNotificacao);

        titulo = reminderNotificacao.getTitle();
        descricao = reminderNotificacao.getDescription();
        textoNotificacao = reminderNotificacao.getTitle();

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        x = new Intent(context, MainActivity.class);
        x.putExtra("id_notificacao", idNotificacao);
        x.putExtra("notificacao_titulo", reminderNotificacao.getTitle());
        x.putExtra("notificacao_descricao", reminderNotificacao.getDescription());
        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity on top of the task receives this
        // intent in onNewIntent instead of a new instance being created.
        x.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // With FLAG_UPDATE_CURRENT, a PendingIntent with the same request code and matching intent
        // is kept but its extras are replaced, so two alarms both sending request_code 0 share one
        // PendingIntent carrying the newest title and description.
        pendingIntent = PendingIntent.getActivity(context, requestCode, x, PendingIntent.FLAG_UPDATE_CURRENT);

        /* Create or update. */
        String channelId = "notification_channel";
        String channelDescription = "Reminders";

        // Channels exist only from API 26; below that the channel id given to the builder is not
        // backed by any channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelDescription, importance);

            notificationChannel.setDescription(channelDescription);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.g(true);
        builder.p(-1);
        builder.J(System.currentTimeMillis());
        builder.D(R.drawable.ic_action_bar_haltere);
        builder.G(textoNotificacao);
        builder.o(titulo);
        builder.n(descricao);
        NotificationCompat.c bigPictureStyle = new NotificationCompat.c();
        bigPictureStyle.h(descricao);
        builder.F(bigPictureStyle);
        builder.l("");
        builder.m(pendingIntent);
        if (notificationManager != null) {
            // Notifications are posted under the fixed id 1, which AlarmReceiverSale and
            // UpdateDataBaseActivity also use, so a newer one replaces whatever this app shows
            // under id 1.
            notificationManager.notify(1, builder.b());
        }


        AlarmScheduler alarmScheduler = new AlarmScheduler(context);
        // Reached on every path past the two early returns, whether or not a NotificationManager
        // was available.
        alarmScheduler.scheduleNext();

        screen.release();
    }


    /**
     * Maps the id to a Reminder, building a new ReminderFactory per call: 0, 3 and 4 choose at
     * random, 1 and 5 give fixed reminders, 2 depends on today's stored entry, and any other id
     * gives null.
     */
    private Reminder buildNotification(int idNotificacao) {

        Reminder reminderNotificacao = null;

        if (idNotificacao == 0) {
            Random random = new Random();
            // nextInt(4) gives 0 to 3; 3 falls into default, so typeZeroReminder comes out with
            // chance 2/4, general and alternative with 1/4 each.
            int i = random.nextInt(4);
            switch (i) {
                case 0:
                    reminderNotificacao = new ReminderFactory(this.context).generalReminder();
                    break;
                case 1:
                    reminderNotificacao = new ReminderFactory(this.context).typeZeroReminder();
                    break;
                case 2:
                    reminderNotificacao = new ReminderFactory(this.context).alternativeReminder();
                    break;
                default:
                    reminderNotificacao = new ReminderFactory(this.context).typeZeroReminder();
                    break;
            }
        } else if (idNotificacao == 1) {
            reminderNotificacao = new ReminderFactory(this.context).typeOneReminder();
        } else if (idNotificacao == 2) {

            ReminderStore reminderStore = new ReminderStore(this.context);
            // Today's timestamp is formatted by DateFormatter and looked up in ReminderStore;
            // without an entry the no-entry reminder is used.
            boolean check = reminderStore.hasEntryForDate(DateFormatter.format(Calendar.getInstance().getTimeInMillis()));

            if (!check) {
                reminderNotificacao = new ReminderFactory(this.context).noEntryTodayReminder();
            } else {
                Random random = new Random();
                // nextInt(3) gives 0 to 2, so general has chance 1/3 and entryToday 2/3 through
                // cases 1 and 2; default is never reached.
                int i = random.nextInt(3);
                switch (i) {
                    case 0:
                        reminderNotificacao = new ReminderFactory(this.context).generalReminder();
                        break;
                    case 1:
                        reminderNotificacao = new ReminderFactory(this.context).entryTodayReminder();
                        break;
                    case 2:
                        reminderNotificacao = new ReminderFactory(this.context).entryTodayReminder();
                        break;
                    default:
                        reminderNotificacao = new ReminderFactory(this.context).entryTodayReminder();
                        break;
                }
            }

        } else if (idNotificacao == 3) {
            Random random = new Random();
            // nextInt(2) gives only 0 or 1, so each reminder has a 1/2 chance and default is never
            // reached; the same holds for id 4.
            int i = random.nextInt(2);
            switch (i) {
                case 0:
                    reminderNotificacao = new ReminderFactory(this.context).generalReminder();
                    break;
                case 1:
                    reminderNotificacao = new ReminderFactory(this.context).alternativeReminder();
                    break;
                default:
                    reminderNotificacao = new ReminderFactory(this.context).generalReminder();
                    break;
            }
        } else if (idNotificacao == 4) {
            Random random = new Random();
            int i = random.nextInt(2);
            switch (i) {
                case 0:
                    reminderNotificacao = new ReminderFactory(this.context).generalReminder();
                    break;
                case 1:
                    reminderNotificacao = new ReminderFactory(this.context).alternativeReminder();
                    break;
                default:
                    reminderNotificacao = new ReminderFactory(this.context).alternativeReminder();
                    break;
            }
        } else if (idNotificacao == 5) {
            reminderNotificacao = new ReminderFactory(this.context).typeFiveReminder();
        }

        return reminderNotificacao;
    }


}

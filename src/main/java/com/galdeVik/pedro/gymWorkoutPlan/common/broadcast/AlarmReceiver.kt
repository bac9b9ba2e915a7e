package com.galdeVik.pedro.gymWorkoutPlan.common.broadcast

import app.catalog.CatalogProvider
import android.app.NotificationChannel
import app.analytics.WrapperHandler
import app.db.DatabaseHelper
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import com.bumptech.glide.e_2
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionNotificationModel
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash.SplashActivity
import l1.ActionButtonListener
import l1.ChipViewHolder
import w8.NotificationContent
import java.util.Calendar
import java.util.Random

class AlarmReceiver() : BroadcastReceiver() {

    lateinit var context: Context
    override fun onReceive(context: Context, intent: Intent) {
        // Only onReceive assigns this field, so reading it before the first broadcast throws
        // UninitializedPropertyAccessException.
        this.context = context

        val powerManager = context.getSystemService(Context.POWER_SERVICE)
                as PowerManager?
        val wakeLock = powerManager!!.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "Gym WP: Notification reminder")
        // The partial wake lock keeps the CPU running while the content is built and posted. It is
        // released before each return below.
        wakeLock.acquire()
        // 0 is used when the extra is absent. This value becomes the PendingIntent request code
        // below.
        val requestCode = intent.getIntExtra("request_code", 0)
        // -1 is the default when the extra is absent, and the receiver then stops without posting
        // anything.
        val idNotificacion = intent.getIntExtra("id_notificacao", -1)

        if (idNotificacion == -1) {
            wakeLock.release()
            return
        }

        var notificationContent: NotificationContent? = null

        if (idNotificacion == 0) {
            // nextInt(4) yields 0..3 and 3 falls to else, so pair C is picked half the time (2 of
            // 4), and A and B a quarter each.
            notificationContent = when (Random().nextInt(4)) {
                0 -> CatalogProvider(context, 7).getRandomPairA()
                1 -> CatalogProvider(context, 7).getRandomPairC()
                2 -> CatalogProvider(context, 7).getRandomPairB()
                else -> CatalogProvider(context, 7).getRandomPairC()
            }
        } else if (idNotificacion == 1) {
            // nextInt(14) yields 0..13, each matched to one description, so the else branch is
            // never taken.
            notificationContent = when (Random().nextInt(14)) {
                0 -> {
                    NotificationContent(
                            context.getString(R.string.notification_diet_shortcut_title),
                            context.getString(R.string.notification_diet_shortcut_description_1)
                    )
                }
                1 -> {
                    NotificationContent(
                            context.getString(R.string.notification_diet_shortcut_title),
                            context.getString(R.string.notification_diet_shortcut_description_2)
                    )
                }
                2 -> {
                    NotificationContent(
                            context.getString(R.string.notification_diet_shortcut_title),
                            context.getString(R.string.notification_diet_shortcut_description_7)
                    )
                }
                3 -> {
                    NotificationContent(
                            context.getString(R.string.notification_diet_shortcut_title),
                            context.getString(R.string.notification_diet_shortcut_description_8)
                    )
                }
                4 -> {
                    NotificationContent(
                            context.getString(R.string.notification_diet_shortcut_title),
                            context.getString(R.string.notification_diet_shortcut_description_9)
                    )
                }
                5 -> {
                    NotificationContent(
                            context.getString(R.string.notification_diet_shortcut_title),
                            context.getString(R.string.notification_diet_shortcut_description_10)
                    )
                }
                6 -> {
                    NotificationContent(
                            context.getString(R.string.notification_diet_shortcut_title),
                            context.getString(R.string.notification_diet_shortcut_description_11)
                    )
                }
                7 -> {
                    NotificationContent(
                            context.getString(R.string.notification_diet_shortcut_title),
                            context.getString(R.string.notification_diet_shortcut_description_12)
                    )
                }
                8 -> {
                    NotificationContent(
                            context.getString(R.string.notification_diet_shortcut_title),
                            context.getString(R.string.notification_diet_shortcut_description_13)
                    )
                }
                9 -> {
                    NotificationContent(
                            context.getString(R.string.notification_diet_shortcut_title),
                            context.getString(R.string.notification_diet_shortcut_description_14)
                    )
                }
                10 -> {
                    NotificationContent(
                            context.getString(R.string.notification_diet_shortcut_title),
                            context.getString(R.string.notification_diet_shortcut_description_3)
                    )
                }
                11 -> {
                    NotificationContent(
                            context.getString(R.string.notification_diet_shortcut_title),
                            context.getString(R.string.notification_diet_shortcut_description_4)
                    )
                }
                12 -> {
                    NotificationContent(
                            context.getString(R.string.notification_diet_shortcut_title),
                            context.getString(R.string.notification_diet_shortcut_description_5)
                    )
                }
                13 -> {
                    NotificationContent(
                            context.getString(R.string.notification_diet_shortcut_title),
                            context.getString(R.string.notification_diet_shortcut_description_6)
                    )
                }
                else -> {
                    NotificationContent(
                            context.getString(R.string.notification_diet_shortcut_title),
                            context.getString(R.string.notification_diet_shortcut_description_6)
                    )
                }
            }
        } else if (idNotificacion == 2) {
            val databaseHelper = DatabaseHelper(context)

            // The single argument is the value e_2.A derives from the current time, written as a
            // decimal string and matched exactly against the date column.
            val args = arrayOf<String?>(java.lang.Long.toString(e_2.A(Calendar.getInstance().timeInMillis)))
            val getPlans = "SELECT * FROM TABLE_FINISHED_WORKOUT_DAY WHERE date == ?"
            val db = databaseHelper.getReadableDatabase()
            val cursor = db?.rawQuery(getPlans, args)
            // The count is read before the cursor and database are closed. Any matching row
            // selects the catalog text below, and none selects the motivational text.
            val count = cursor!!.getCount()
            cursor.close()

            db?.close()

            if (count > 0) {
                // 0 gives pair A, while 1 and 2 both give pair D, so D comes up two times in
                // three.
                notificationContent = when (Random().nextInt(3)) {
                    0 -> CatalogProvider(context, 7).getRandomPairA()
                    1 -> CatalogProvider(context, 7).getRandomPairD()
                    else -> CatalogProvider(context, 7).getRandomPairD()
                }
            } else {
                // nextInt(8) yields 0..7, all matched, so the else branch is never taken.
                notificationContent = when (Random().nextInt(8)) {
                    0 -> {
                        NotificationContent(
                                context.getString(R.string.motivational_training_notification_title),
                                context.getString(R.string.motivational_training_notification_description_1)
                        )
                    }
                    1 -> {
                        NotificationContent(
                                context.getString(R.string.motivational_training_notification_title),
                                context.getString(R.string.motivational_training_notification_description_2)
                        )
                    }
                    2 -> {
                        NotificationContent(
                                context.getString(R.string.motivational_training_notification_title),
                                context.getString(R.string.motivational_training_notification_description_3)
                        )
                    }
                    3 -> {
                        NotificationContent(
                                context.getString(R.string.motivational_training_notification_title),
                                context.getString(R.string.motivational_training_notification_description_4)
                        )
                    }
                    4 -> {
                        NotificationContent(
                                context.getString(R.string.motivational_training_notification_title),
                                context.getString(R.string.motivational_training_notification_description_5)
                        )
                    }
                    5 -> {
                        NotificationContent(
                                context.getString(R.string.motivational_training_notification_title),
                                context.getString(R.string.motivational_training_notification_description_6)
                        )
                    }
                    6 -> {
                        NotificationContent(
                                context.getString(R.string.motivational_training_notification_title),
                                context.getString(R.string.motivational_training_notification_description_7)
                        )
                    }
                    7 -> {
                        NotificationContent(
                                context.getString(R.string.motivational_training_notification_title),
                                context.getString(R.string.motivational_training_notification_description_8)
                        )
                    }
                    else -> {
                        NotificationContent(
                                context.getString(R.string.motivational_training_notification_title),
                                context.getString(R.string.motivational_training_notification_description_8)
                        )
                    }
                }
            }
        } else if (idNotificacion == 3) {
            // nextInt(2) yields only 0 or 1, so the else branch is never taken.
            notificationContent = when (Random().nextInt(2)) {
                0 -> CatalogProvider(context, 7).getRandomPairA()
                1 -> CatalogProvider(context, 7).getRandomPairB()
                else -> CatalogProvider(context, 7).getRandomPairA()
            }
        } else if (idNotificacion == 4) {
            notificationContent = when (Random().nextInt(2)) {
                0 -> CatalogProvider(context, 7).getRandomPairA()
                else -> CatalogProvider(context, 7).getRandomPairB()
            }
        } else if (idNotificacion == 5) {
            // 0..4 are matched and 5 lands in else, so each of the six descriptions has a
            // one-in-six chance.
            notificationContent = when (Random().nextInt(6)) {
                0 -> {
                    NotificationContent(
                            context.getString(R.string.old_photos_notification_title),
                            context.getString(R.string.old_photos_notification_description_0)
                    )
                }
                1 -> {
                    NotificationContent(
                            context.getString(R.string.old_photos_notification_title),
                            context.getString(R.string.old_photos_notification_description_1)
                    )
                }
                2 -> {
                    NotificationContent(
                            context.getString(R.string.old_photos_notification_title),
                            context.getString(R.string.old_photos_notification_description_2)
                    )
                }
                3 -> {
                    NotificationContent(
                            context.getString(R.string.old_photos_notification_title),
                            context.getString(R.string.old_photos_notification_description_3)
                    )
                }
                4 -> {
                    NotificationContent(
                            context.getString(R.string.old_photos_notification_title),
                            context.getString(R.string.old_photos_notification_description_4)
                    )
                }
                else -> {
                    NotificationContent(
                            context.getString(R.string.old_photos_notification_title),
                            context.getString(R.string.old_photos_notification_description_5)
                    )
                }
            }
        } else if (idNotificacion == 333) {
            // Promoção: título e descrição vêm do intent
            notificationContent = NotificationContent("", "")
        } else if (idNotificacion == 332) {
            // Treino em segundo plano
            val title = context.getString(R.string.workout_in_background_notification_title)
            val description = context.getString(R.string.workout_in_background_notification_description)
            notificationContent = NotificationContent(title, description)
        }
        // An id with no branch above, such as an unlisted number, leaves the content null. The
        // lock is then released and nothing is posted or rescheduled.
        if (notificationContent == null) {
            wakeLock.release()
            return
        }

        // type mirrors the received id and drives every channel, intent, icon and rescheduling
        // choice below.
        notificationContent.type = idNotificacion

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        var notifyIntent = Intent(
                context, MainActivity::class.java
        )
        // These extras reach the activity only while notifyIntent is still this MainActivity
        // intent. The promotion and background-workout branches below replace it with a fresh
        // Intent, which drops them.
        notifyIntent.putExtra("id_notificacao", idNotificacion)
        notifyIntent.putExtra("notificacao_titulo", notificationContent.title)
        notifyIntent.putExtra("notificacao_descricao", notificationContent.description)

        if (notificationContent.type == 16) {
            notifyIntent = Intent(context, SplashActivity::class.java)
        }
        var contentTitle = notificationContent.title
        var contentDescription = notificationContent.description
        var tickerText = contentTitle
        var CHANNEL_NAME = "Reminders"
        var CHANNEL_ID = "notification_channel"
        var CHANNEL_DESCRIPTION = "Reminders"



        if (notificationContent.type == 333) {
            val promotionNotificationModel = intent.getParcelableExtra<PromotionNotificationModel
            ?>("PROMOTION_NOTIFICATION_MODEL_KEY")
            val promotionModel = intent.getParcelableExtra<PromotionModel>("PROMOTION_MODEL_KEY")
            // Without this extra, the title and description stay the empty strings set for id 333,
            // and the default reminder channel and MainActivity intent are kept.
            if (promotionNotificationModel != null) {
                contentTitle = promotionNotificationModel.title
                contentDescription = promotionNotificationModel.description
                tickerText = promotionNotificationModel.title

                notifyIntent = Intent(
                        context, SplashActivity::class.java
                )
                notifyIntent.putExtra("OPEN_PROMO_ACTIVITY_BY_NOTIFICATION", true)
                // promotionModel may be null here. The extra is still put and then carries null.
                notifyIntent.putExtra("PROMOTION_MODEL_OBJECT", promotionModel)

                CHANNEL_NAME = "Promotion"
                CHANNEL_ID = "promotion_channel"
                CHANNEL_DESCRIPTION = "Promotion"
            }
        }

        if (notificationContent.type == 332) {
            val workoutNotification = intent.getParcelableExtra<PromotionNotificationModel
            ?>("WORKOUT_NOTIFICATION")
            // Without this extra, the resource title and description chosen above stay in place,
            // along with the default channel. The ticker keeps the resource title either way,
            // since only the promotion branch changes tickerText.
            if (workoutNotification != null) {
                contentTitle = workoutNotification.title
                contentDescription = workoutNotification.description

                notifyIntent = Intent(context, MainActivity::class.java)
                notifyIntent.putExtra("flag_workout_background",
                        "flag_workout_background"
                )
                CHANNEL_NAME = "WorkoutBackground"
                CHANNEL_ID = "workout_background_channel"
                CHANNEL_DESCRIPTION = "WorkoutBackground"
            }
        }

        // CLEAR_TOP with SINGLE_TOP reuses a running instance of the target activity at the top of
        // the task, delivering the intent through onNewIntent instead of starting a new instance.
        notifyIntent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
        )
        // requestCode from the alarm intent keys this PendingIntent. Two alarms with the same code
        // share one, and FLAG_UPDATE_CURRENT replaces its extras with the newest. Android 12 and
        // later require an explicit mutability flag.
        val pendingIntent = PendingIntent.getActivity(context, requestCode, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // Notification channels exist only from API 26, so older versions skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists adds no second channel and only updates
            // its name and description. The id is what ties each notification to its channel.
            val notificationChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.description = CHANNEL_DESCRIPTION
            notificationManager?.createNotificationChannel(notificationChannel)
        }

        // Every notification here is posted with id 1, so each one replaces the one shown before,
        // whatever its type or channel.
        val notificationBuilder = ChipViewHolder(context, CHANNEL_ID)

        //Define a flag e o sistema chamará automaticamente cancel() quando o usuário clicar na notificação.
        notificationBuilder.setFlag(16, true)
        notificationBuilder.setDefaults(-1)
        //Define o horário do evento que ocorreu em milissegundos.
        notificationBuilder.notification.`when` = System.currentTimeMillis()
        //Define o ícone da notificação.
        notificationBuilder.notification.icon = R.drawable.gym_plan
        notificationBuilder.setTicker(tickerText)
        //Define o título da Notificação (linha 1 de texto expendido).
        notificationBuilder.contentTitle = ChipViewHolder.limitCharSequenceLength(contentTitle)
        //Torna o texto de um estilo único para texto grande, e retorna um novo BigTextStyle que é compatível com ChipViewHolder API.
        val style = ActionButtonListener(0)
        //Define o texto de conteúdo Principal (linha 2 do texto expandido).
        style.bigText = ChipViewHolder.limitCharSequenceLength(contentDescription)
        //Define objetos notificação de estilo expandido.
        notificationBuilder.setStyle(style)
        //Define o texto url para o banner subtítulo (linha 2 do texto expandido).
        notificationBuilder.contentText = ChipViewHolder.limitCharSequenceLength(contentDescription)
        //Define texto opcional curto que aparece dentro do ícone de notificação no texto trilha.
        notificationBuilder.subText = ChipViewHolder.limitCharSequenceLength("")
        //Define a intenção referenciada pela Notificação.
        notificationBuilder.contentIntent = pendingIntent

        //Adiciona ao ícone de notificação
        if (notificationContent.type != 332) {
            // Background-workout notifications are posted without the large logo icon.
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.logo))
        }
        if (notificationContent.type == 332) {
            val extras = Bundle()
            extras.putBoolean("backgroundWorkout", true)
            // This merges into any extras the builder already holds, so they are kept. A new
            // Bundle is created only when there are none.
            val appExtras = notificationBuilder.extras
            if (appExtras == null) {
                notificationBuilder.extras = Bundle(extras)
            } else {
                appExtras.putAll(extras)
            }
        }

        //Aciona o Notificação.
        notificationManager?.notify(1, notificationBuilder.build())
        // Background-workout notifications (and type 16) skip scheduleNotifications. Every other
        // posted type calls it, after the notification is shown.
        if (notificationContent.type != 16
                && notificationContent.type != 332) {
            val notificationHandler = WrapperHandler(context)
            notificationHandler.scheduleNextWorkoutNotification()
        }

        wakeLock.release()
    }
}

/*
 * Routes callbacks from Firebase, Play Billing, Rx, activity results, menus, dialogs and downloads
 * into app screens and helpers through one dispatcher object. Each object holds a target and a
 * kind, both fixed at construction. Each interface method casts the target to the type that
 * callback needs, and where several cases share a method, kind picks the case. Model loading reads
 * a weights file, renames its tensors, builds a Model, then gets each task's rule file,
 * downloading it if missing. The add-history confirm path checks the paid lock, then saves the day
 * and its checked exercises, and then closes the screen.
 */
package com.google.firebase.database.android

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.MenuItem
import android.widget.Toast
import androidx.fragment.app.Fragment
import analytics.FirebaseEventRegister
import app.billing.listener.BillingManager as ProductsBilling
import calendar.GoogleCalendarHelper
import campaigns.CampaignFetchResponse
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector
import com.google.firebase.inappmessaging.internal.TestDeviceHelper
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import com.google.firebase.sessions.AutoSessionEventEncoder
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.DialogAddExerciseActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseDetailsActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash.SplashActivity
import confirm.ConfirmListener
import app.ui.dialogs.ConfirmDialogFragment as ConfirmationDialog
import download.DownloadCallback
import download.DownloadTask
import exercisehistory.ExerciseHistoryFragment
import exercisehistory.HistoryActions
import handlers.ResultHandler
import imageloading.ImageLoadListener
import images.ImageStorage
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.Serializable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.Calendar
import androidx.appcompat.widget.Toolbar
import ml.Model
import ml.ModelFiles
import ml.ModelTask
import ml.Tensor
import muscles.MuscleAdapter
import muscles.MuscleFragment
import org.json.JSONObject
import app.billing2.AppHelpers as Preferences
import billing.BillingManager as PurchaseManager
import io.reactivex.functions.Consumer
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import rules.ModelCallbacks
import runnables.UiRunnable
import safety.CrashShield
import splash.SplashCondition
import com.google.android.datatransport.Transformer
import app.ui.AddWorkoutDetailsFragment as AddWorkoutHistoryFragment

/**
 * The caller must pair target and kind correctly, because each branch casts target without
 * checking and a mismatch throws ClassCastException. Methods with no when on kind use the same
 * target type for every kind.
 */
class e_2(
    val target: Any,
    val kind: Int
) : Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, Transformer<Any?, Any>, SplashCondition,
    PurchasesUpdatedListener, ConfirmListener, Toolbar.OnMenuItemClickListener,
    ActivityResultCallback<Any?>, ProductDetailsResponseListener, Consumer<Any?>, SuccessContinuation<Any?, Any?>, DownloadCallback,
    CompCtaButtonDefault.CtaClickListener {

    /**
     * Kind 14 loads a picked image into the exercise details screen. Every other kind passes the
     * result on unchanged to a ResultHandler.
     */
    override fun onActivityResult(result: Any?) {

        // Any result that is not an ActivityResult throws here.
        val activityResult = result as ActivityResult

        when (kind) {
            14 -> {

                val activity = target as ExerciseDetailsActivity
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // Both the returned Intent and its Uri must be present. A cancelled pick or an
                    // empty pick does nothing.
                    if (activityResult.data != null && activityResult.data!!.data != null) {
                        val uri = activityResult.data!!.data

                        if (uri != null) {

                            var inputStream: InputStream? = null
                            try {
                                inputStream = activity.getContentResolver().openInputStream(uri)
                            } catch (e: FileNotFoundException) {
                                // A missing file is rethrown unchecked, so it escapes the callback
                                // instead of being skipped.
                                throw RuntimeException(e)
                            }
                            // use closes the stream once decoding finishes.
                            val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }

                            com.bumptech.glide.b_2.b(activity).h(activity).c(bitmap)
                                .n(R.drawable.placeholder).f(com.bumptech.glide.load.engine.l_2.b)
                                .v().I(ImageLoadListener(activity, 0))
                                .G(activity.exerciseImage)

                            // The bitmap is saved under the exercise's id, and the returned path
                            // becomes the exercise's image URL. The exercise must be a
                            // UserExercise.
                            val localFilePath = ImageStorage.saveBitmap(activity, bitmap, (activity.exercise as UserExercise).id, true)
                            (activity.exercise as UserExercise).setUrl_image(localFilePath)

                        }
                    }
                }
            }
            else -> {

                // Handles every kind except 14.
                val handler = target as ResultHandler
                handler.invoke(activityResult)
            }
        }
    }

    /**
     * toByteArray with no argument encodes as UTF-8. A null event throws at the !! before anything
     * is encoded.
     */
    override fun apply(event: Any?): Any {
        // The session event goes out as its JSON encoding (the Firebase sessions encoder).
        return JsonDataEncoderBuilder().configureWith(AutoSessionEventEncoder.CONFIG).build().encode(event!!).toByteArray()
    }

    override fun then(task: Task<Any?>): Any? {
        // Kind 3 passes the target as a Transaction together with the finished task. Every other
        // kind treats the target as a Task.
        return when (kind) {
            3 -> Transaction.a(target as Transaction,
                task,
            )
            else -> FirebaseRemoteConfig.e(target as Task<*>,
                task,
            )
        }
    }

    override fun then(value: Any?): Task<Any?> {
        // The returned value is cast to Task<Any?> without a check, and value must be a
        // ConfigContainer.
        return ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse,
            value as ConfigContainer,
        ) as Task<Any?>
    }

    override fun accept(value: Any?) {
        // Kind 4 hands the triggered message to FirebaseInAppMessaging. Kind 5 updates contextual
        // triggers. Any other kind passes the fetch response to TestDeviceHelper.
        when (kind) {
            4 -> {
                FirebaseInAppMessaging.a(target as FirebaseInAppMessaging,
                    value as TriggeredInAppMessage,
                )
            }
            5 -> {
                (target as AnalyticsEventsManager)
                    .updateContextualTriggers(value as CampaignFetchResponse)
            }
            else -> {
                (target as TestDeviceHelper)
                    .processCampaignFetch(
                        value as CampaignFetchResponse
                    )
            }
        }
    }

    override fun isSplashReady(): Boolean {
        // Reads the activity's current flag on each call, so the result can change between polls.
        return (target as SplashActivity).isReady
    }

    override fun handle(provider: Provider<Any?>) {
        // Kinds 0 to 2 go to the matching auth or App Check provider. Any other kind goes to
        // ProxyAnalyticsConnector.
        when (kind) {
            0 -> {
                AndroidAuthTokenProvider.d(target as AndroidAuthTokenProvider,
                    provider,
                )
            }
            1 -> {
                FirebaseAppCheckTokenProvider.a(target as FirebaseAppCheckTokenProvider,
                    provider,
                )
            }
            2 -> {
                FirebaseAuthCredentialsProvider.b(target as FirebaseAuthCredentialsProvider, provider)
            }
            else -> {
                ProxyAnalyticsConnector.a((target as ProxyAnalyticsConnector),
                    provider,
                )
            }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        val purchaseManager = target as PurchaseManager
        // A response code of 0 is the Play Billing OK code. Other codes, or a null purchase list,
        // are dropped without a call.
        if (result.responseCode == 0 && purchases != null) {
            purchaseManager.handlePurchases(purchases)
        }
    }

    override fun onProductDetailsResponse(result: BillingResult, productDetailsList: MutableList<ProductDetails>) {
        val billingManager = target as ProductsBilling
        // The details list is handed to the UI thread through a UiRunnable of kind 23, since the
        // billing callback may run on another thread.
        billingManager.activity.runOnUiThread(UiRunnable(billingManager, result, productDetailsList, 23))
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Returns true only for the delete item. Returning false leaves every other menu item
        // unhandled.
        var retorno: Boolean = false
        if (item.itemId == R.id.deleteExerciseHistory) {
            val fragment = target as ExerciseHistoryFragment
            // The title, description and button text are looked up by raw resource id.
            val title = fragment.getString(2132018369)
            val description = fragment.getString(2132018368)
            val positiveButtonText = fragment.getString(2132018367)
            val childFragmentManager = fragment.childFragmentManager
            // The confirm action is a HistoryActions of kind 4, attached to the dialog as its
            // allow-click listener.
            val allowClickListener = HistoryActions(fragment, 4)
            val dialog = ConfirmationDialog()
            val bundle = androidx.compose.runtime.l_2.f("title", title, "description", description)
            // The dialog receives its title, description and positiveButtonText as arguments.
            bundle.putString("positiveButtonText", positiveButtonText)
            dialog.arguments = bundle
            dialog.allowClickListener = allowClickListener
            // The tag DELETE_DIALOG is used inside the fragment's child fragment manager.
            dialog.show(childFragmentManager, "DELETE_DIALOG")
            (fragment.registerFirebaseEvents as FirebaseEventRegister).logEvent("delete_history_exercise_done_screen")
            fragment.registerMetaEvents.logEvent("delete_history_exercise_done_screen")
            retorno = true
        }
        return retorno
    }

    /** The muscle picker's label clicks call it by this name. */
    fun b(tag: Int) = onMuscleTagSelected(tag)

    fun onMuscleTagSelected(tag: Int) {
        // Kind 18 filters the add-exercise dialog by the tapped muscle. Any other kind opens the
        // filter screen from a MuscleFragment.
        when (kind) {
            18 -> {
                val listener = (target as MuscleAdapter).listener
                // With no listener on the adapter, the tap does nothing.
                if (listener != null) {
                    val activity = listener.target as DialogAddExerciseActivity
                    // The filter takes a list, so the single tag is wrapped, for example tag 7
                    // becomes [7].
                    val tags = ArrayList<Int>()
                    tags.add(tag)
                    activity.applyMuscleFilter(tags)
                }
            }
            else -> {
                val fragment: Fragment = target as MuscleFragment
                val activity = fragment.activity
                // A fragment that is not attached to an activity starts nothing.
                if (activity != null) {
                    val applicationContext = activity.applicationContext
                    if (applicationContext != null) {
                        val intent = Intent(applicationContext, ExerciseFilterActivity::class.java)
                        // Passed boxed, as a Serializable extra
                        intent.putExtra("MUSCLE_TAG", tag as Serializable)
                        fragment.startActivity(intent)
                    }
                }
            }
        }

    }

    override fun loadRuleFile(file: File) {
        // Here the target is the list of tasks that wait for the model.
        val slaves = target as ArrayList<ModelTask>

        // Weights file: little-endian header length, JSON with tensor shapes, then the float data
        val weights: HashMap<String, Tensor>? = run parse@{
            // While CrashShield marks ModelFiles as crashing, parsing is skipped and the weights
            // stay null.
            if (!CrashShield.isCrashing(ModelFiles::class.java)) {
                try {
                    try {
                        val stream: InputStream = FileInputStream(file)
                        // available() is used as the file size, and the whole file is read into
                        // memory at once.
                        val available = stream.available()
                        val dataStream = DataInputStream(stream)
                        val bytes = ByteArray(available)
                        dataStream.readFully(bytes)
                        dataStream.close()
                        // Files shorter than the 4-byte header give null weights.
                        if (available >= 4) {
                            val header = ByteBuffer.wrap(bytes, 0, 4)
                            header.order(ByteOrder.LITTLE_ENDIAN)
                            val jsonLength = header.int
                            // For example, a header of 20 means JSON in bytes 4 to 23, and the
                            // float data starts at offset 24.
                            var offset = jsonLength + 4
                            if (available >= offset) {
                                val json = JSONObject(String(bytes, 4, jsonLength, Charsets.UTF_8))
                                val names = json.names()
                                val length = names.length()
                                val keys = arrayOfNulls<String>(length)
                                for (i in 0 until length) {
                                    keys[i] = names.getString(i)
                                }
                                // The names are sorted, so the float blocks are read in
                                // alphabetical order of tensor name, whatever order the JSON lists
                                // them in.
                                if (length > 1) {
                                    Arrays.sort(keys)
                                }
                                val result = HashMap<String, Tensor>()
                                for (i in 0 until length) {
                                    val key = keys[i]
                                    if (key != null) {
                                        val shapeArray = json.getJSONArray(key)
                                        val shapeLength = shapeArray.length()
                                        val shape = IntArray(shapeLength)
                                        var count = 1
                                        for (j in 0 until shapeLength) {
                                            shape[j] = shapeArray.getInt(j)
                                            // The element count is the product of the dimensions,
                                            // for example shape [2,3] gives 6 floats.
                                            count *= shape[j]
                                        }
                                        // With 4 bytes per float, shape [2,3] at offset 24 takes
                                        // 24 bytes, so the block ends at 48 and the next tensor
                                        // starts there.
                                        val byteCount = count * 4
                                        val end = offset + byteCount
                                        // If any tensor runs past the end of the file, all weights
                                        // are discarded, not only that tensor.
                                        if (end > available) {
                                            return@parse null
                                        }
                                        val buffer = ByteBuffer.wrap(bytes, offset, byteCount)
                                        buffer.order(ByteOrder.LITTLE_ENDIAN)
                                        val tensor = Tensor(shape)
                                        buffer.asFloatBuffer().get(tensor.data, 0, count)
                                        result[key] = tensor
                                        offset = end
                                    }
                                }
                                return@parse result
                            }
                        }
                    } catch (e: Exception) {
                    }
                } catch (e: Throwable) {
                    // Exceptions inside the inner try give null without being reported. Only other
                    // throwables reach CrashShield.
                    CrashShield.handleThrowable(ModelFiles::class.java, e)
                }
            }
            null
        }

        // Names found in the key mapping are replaced by their mapped value. Other names are kept
        // as they are.
        val renamedWeights: HashMap<String, Tensor>? = run rename@{
            if (weights != null) {
                val result = HashMap<String, Tensor>()
                val mapping: Map<String, String>? = if (!CrashShield.isCrashing(Model::class.java)) {
                    try {
                        Model.keyMapping
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(Model::class.java, e)
                        null
                    }
                } else {
                    null
                }
                for ((name, tensor) in weights) {
                    var key = name
                    if (mapping!!.containsKey(name)) {
                        // If a mapped value is null, the whole renamed map becomes null.
                        key = mapping[name] ?: return@rename null
                    }
                    result[key] = tensor
                }
                return@rename result
            }
            null
        }

        val model: Model? = if (renamedWeights != null) {
            try {
                // Any exception from building the Model leaves model null, and then no task gets a
                // rule file.
                Model(renamedWeights)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        if (model != null) {
            for (task in slaves) {
                // For example, use case "a" with version 2 gives the file name "a_2_rule" in the
                // model files directory.
                val ruleFileName = StringBuilder().append(task.useCase).append('_').append(task.version).append("_rule").toString()
                val ruleCallback = ModelCallbacks(13, task, model)
                val ruleFile = File(ModelFiles.directory(), ruleFileName)
                val ruleUrl = task.ruleUrl
                // A download starts only when a URL exists and the file is absent. The same
                // callback receives the file once the download finishes.
                if (ruleUrl != null && !ruleFile.exists()) {
                    DownloadTask(ruleUrl, ruleFile, ruleCallback).execute()
                    continue
                }
                // This runs when the file already exists or when there is no URL, and the callback
                // gets the path either way.
                ruleCallback.loadRuleFile(ruleFile)
            }
        }
    }

    /** The add-history screen's save button (kind 12). */
    override fun onCtaClick() = onConfirm()

    override fun onConfirm() {

        // Here the target is the add-history fragment, which supplies the record, repository,
        // selections and trackers.
        val u = target as AddWorkoutHistoryFragment
        val context = u.requireContext()

        val sharedPreferences = context.getSharedPreferences(context.packageName, 0)

        // If no activation date is stored, the default -1 means currentDate >= -1 always holds. In
        // that case only the pro flags and the remote flag decide.
        val expirationDate = Preferences.readLong(context, 0, "data_codigo_ativacao", -1L)
        val currentDate = Calendar.getInstance().timeInMillis

        // All four conditions must hold to lock the feature. Any pro flag, an unexpired code, or
        // the remote flag being off lets the save go ahead.
        val isFreePlan = currentDate >= expirationDate &&
                !sharedPreferences.getBoolean("isLifetimePro", false) &&
                !sharedPreferences.getBoolean("isPRO", false) &&
                FirebaseRemoteConfig.getInstance().getBoolean("add_workout_day_history_lock_key")

        if (isFreePlan) {
            // A locked user is sent to the landing page, and nothing is saved.
            u.startActivity(Intent(u.context, LandingPageActivity::class.java))
            return
        }

        val text = (u.binding.scratch as TextInputEditText).text
        // A null field text is stored as an empty note.
        u.braraVik.note = text?.toString() ?: ""

        // The day is saved first, because its returned id links each finished exercise to it.
        val workoutDayId = u.workoutRepository.saveBraraVikDay(u.braraVik)
        var i = 0
        // checkedStates is read by the same index as selectedExercises, so both must have matching
        // order and length.
        while (i < u.selectedExercises.size) {
            if (u.checkedStates[i] as Boolean) {

                val exerciseDay = u.selectedExercises[i] as WorkoutExercise

                val finishedExercise = FinishedExercise(
                    "",
                    workoutDayId,
                    exerciseDay.id_user_exercise,
                    exerciseDay.tag_app_exercise,
                    u.braraVik.date,
                    exerciseDay.list_series,
                    exerciseDay.type_serie,
                    exerciseDay.note,
                    i,
                    true,
                    -1
                )
                u.workoutRepository.saveFinishedExercise(finishedExercise)
            }
            i++
        }

        // A calendar event is added only when calendar access has already been granted. No
        // permission is requested here.
        val isGoogleCalendarAccessEnabled = GoogleCalendarHelper.hasCalendarAccess(u.requireContext())

        if (isGoogleCalendarAccessEnabled) {

            val calendarContext = u.requireContext()
            val name = u.braraVik.name
            val note = u.braraVik.note
            val date = u.braraVik.date
            // The event ends one unit after its start date.
            val endDate = u.braraVik.date + 1L
            u.braraVik.calorias
            GoogleCalendarHelper.insertEvent(
                calendarContext,
                name,
                note,
                date,
                endDate
            )
        }

        // registrar se foi o ultimo treino
        if (u.braraVik.date > u.workoutDay!!.last_workout) {
            // last_workout only moves forward. Adding an older day leaves it unchanged, and the
            // day is saved only when it changes.
            u.workoutDay!!.last_workout = u.braraVik.date
            u.workoutRepository.saveWorkoutDay(u.workoutDay!!)
        }

        (u.analytics as FirebaseEventRegister).logEvent("add_workout_in_historic_screen")
        // The same event name is sent to two trackers.
        u.eventTracker.logEvent("add_workout_in_historic_screen")
        Toast.makeText(u.context, u.getString(R.string.good_job), Toast.LENGTH_LONG).show()
        // If the fragment has no activity, the toast still shows but no screen is closed.
        u.activity?.finish()

    }

}

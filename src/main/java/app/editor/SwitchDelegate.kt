/*
 * Collects many unrelated callbacks in one object whose behavior depends on an integer `type` code
 * and an untyped `payload`. Each constructor sets the code and usually the payload. Each interface
 * method, such as onAction, onError, construct or onMenuItemClick, either branches on `type` or
 * casts `payload` directly to the class it expects. The branches cover photo-editor image saving,
 * Rx observer forwarding, a versioned cache-state flow, JSON instance creation, the
 * workout-exercise edit form, plan-day rescheduling and a workout list's context menu. Calling a
 * method whose expected payload class does not match what the constructor stored fails with a
 * ClassCastException.
 */
package app.editor

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.DialogAddExerciseActivity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.W0_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.k0_2
import androidx.lifecycle.a0_2
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonIOException
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixPlan
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo
import com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity.AllWorkoutsActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseInfoActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.WorkoutExerciseListActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import sample.imagem_editor_gym.EditorImagemMainActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.EnumSet
import java.util.Random
import java.util.concurrent.TimeUnit
import app.actions.ActionListener
import analytics.AnalyticsTracker
import app.binding.RootBinding
import app.catalog.ExerciseCatalog
import app.compat.PieDelegate
import app.tasks.CoroutineBuilders as CoroutineLauncher
import app.database.WorkoutDatabase
import app.ui.dialogs.ConfirmDialogFragment as ConfirmationDialog
import app.discovery.DiscoveryFragment as DiscoverFragment
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import app.emoji.EmojiLoader
import app.emojistate.FixedState
import app.emojistate.LoadCallback
import androidx.emoji2.viewsintegration.EmojiTextViewHelper
import app.events.EventHandler
import app.exerciseedit.ExerciseEditDialog
import app.exerciseedit.noteInput
import app.teldavex.EditWorkoutExerciseFragment
import app.teldavex.restTimeInput
import app.flow.ValueFlow
import app.flow.ValueFlows
import app.graphics.ColorSource
import app.imagedb.FilterImagesDbHelper
import app.imaging.BitmapOrientation
import app.json.InstanceFactory
import app.json.UnsafeInstantiator
import dranenia.AllowClickListener
import app.logging.EventLoggerImpl
import app.merge.InnerObserverState
import io.reactivex.CompletableObserver
import io.reactivex.SingleObserver
import app.operators.ForwardingObserver
import app.paint.ColorNode
import app.billing2.AppHelpers as PreferenceReader
import app.profile.SaveUserNameTask
import app.profiledialog.EditNameDialog
import app.reflect.annotations.AnnotationConstantLoader
import app.reflect.builtins.JvmBuiltinTypes
import app.reflect.checker.TypeEquivalenceChecker
import app.reflect.config.DeserializationDefaults
import app.reflect.deserialization.DeserializationSetup
import app.reflect.errors.DefaultErrorReporter
import app.reflect.factories.ClassFactories
import app.reflect.fragments.PackageFragmentSource
import app.reflect.lookup.ClassDataLookup
import app.reflect.lookup.MissingClasses
import app.reflect.module.ModuleInfo
import app.reflect.proto.ProtoExtensions
import app.reflect.providers.NoOpProviders
import app.reflect.storage.StorageProvider
import app.reflect.types.FlexibleTypeDefaults
import app.sdk.SdkSettings
import app.store.CacheState
import app.store.DataState
import app.store.FinalState
import app.store.ReadErrorState
import app.store.UninitializedState
import app.support.LegacyDelegate
import app.time.WeekdayUtils
import app.widget.MenuItemClickListener
import app.evrotix.fragment.EvroTixFragment

class SwitchDelegate : ActionListener, MarkAsDoneListener, CompletableObserver, ColorSource,
    InstanceFactory, MenuItemClickListener, SingleObserver<Any>, RootBinding, EventHandler {

    /**
     * Chooses the branch in onError, onComplete, onSubscribe, construct and onAction. The
     * constructors set it. The one-argument constructor also uses it to decide what payload to
     * build.
     */
    var type = 0

    /**
     * Holds the object the selected behavior works on. Methods cast it without checking, so it
     * must be of the class the called method expects, for example EditorImagemMainActivity for the
     * image methods or ValueFlow for the cache-state methods.
     */
    var payload: Any? = null

    /**
     * Works only when the payload is a LinearLayoutCompat. The three-argument date-picker
     * constructor (type 18) stores one, and the generic (payload, type) constructor can too.
     */
    override fun root(): View {
        return (payload as LinearLayoutCompat)
    }

    /**
     * Reads the color from a ColorNode payload. Any other payload throws ClassCastException.
     */
    override fun color(): Long {
        return (payload as ColorNode).color
    }

    /**
     * Needs an EditorImagemMainActivity payload. The short "Error" toast is shown only while that
     * activity's application context is not null.
     */
    fun showError() {
        val editorActivity = (payload as EditorImagemMainActivity)
        if (editorActivity.applicationContext != null)
            Toast.makeText(editorActivity.applicationContext, "Error", Toast.LENGTH_SHORT).show()
    }

    /** The image picker's answers (kind 25, the photo editor): the picked files are saved, an abort shows the error. */
    fun onImagesPicked(files: List<File?>) = saveFilteredImage(ArrayList(files.filterNotNull()))

    fun onImagesPickerAbort() = showError()

    /**
     * Expects at least one file and uses only the first. The picture is decoded,
     * orientation-corrected, scaled so its longer side is 1280 px, written as a JPEG into the
     * app's private "Images" directory and recorded in the filter-image table. Afterwards the
     * editor's image list reloads and panel 1 is shown.
     */
    fun saveFilteredImage(imageFiles: ArrayList<File>) {
        val file = File(imageFiles[0].path)
        val bitmap = BitmapFactory.decodeFile(file.path)

        var mp = BitmapOrientation.correct(imageFiles[0].path, bitmap)
        // When the corrected bitmap is null, nothing is saved, reloaded or switched.
        if (mp != null) {
            val editorActivity = (payload as EditorImagemMainActivity)
            if (editorActivity.applicationContext != null) {
                val appContext = editorActivity.applicationContext
                val cal = Calendar.getInstance()
                // This timestamp is taken before scaling and later stored in the row's "data"
                // column.
                val timeStampIn = cal.timeInMillis
                val width: Int
                val height: Int
                val bmpRatio = (mp.width.toFloat()) / (mp.height.toFloat())
                // Integer division makes the test below compare 1 with the ratio. A 1000x2000
                // portrait (ratio 0.5) becomes 640x1280, and a 3000x2000 landscape (ratio 1.5)
                // becomes 1280x853. A square picture takes the else branch as 1280x1280. Pictures
                // smaller than 1280 px are enlarged by the same rule.
                val maxImageSize = 1280

                // the longer side is scaled to maxImageSize, keeping the aspect ratio
                if (maxImageSize / maxImageSize > bmpRatio) {
                    height = maxImageSize

                    width = (height * bmpRatio).toInt()
                } else {
                    width = maxImageSize

                    height = (width / bmpRatio).toInt()
                }

                mp = Bitmap.createScaledBitmap(mp, width, height, true)

                // The name is "backgroundImage_" plus day, month, year, an underscore, hour and
                // minute, plus ".jpg". Two saves within the same minute get the same name, and
                // FileOutputStream then replaces the earlier file.
                val simpleDateFormat = SimpleDateFormat("ddMMyyyy_HHmm")
                val date = Date()
                val nameIn = simpleDateFormat.format(date)

                var path3 = ""
                val carimbo = "backgroundImage"
                val nomeDado = "Images"
                val nomeSufixo = nameIn

                val path2 = carimbo + "_" + nomeSufixo + ".jpg"

                var cw = ContextWrapper(appContext)
                // With MODE_PRIVATE, getDir returns an app-private directory for the name "Images"
                // and creates it if it does not exist.
                var directory = cw.getDir(nomeDado, Context.MODE_PRIVATE)
                var myImageFile = File(directory, path2)
                try {
                    val out = FileOutputStream(myImageFile)
                    // The scaled bitmap is written at JPEG quality 100. path3 receives the file's
                    // absolute path only after the stream has closed without an IOException.
                    mp!!.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.flush()
                    out.close()

                    path3 = myImageFile.absolutePath

                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // An empty path3 means writing the file failed, so no database row is added for
                // it.
                if (!path3.equals("")) {
                    val dbHelper = FilterImagesDbHelper(appContext)
                    // The row holds the pre-scaling timestamp, the absolute file path and an id.
                    // The helper's readableDatabase handle is used for the insert and closed right
                    // after it.
                    val db2 = dbHelper.readableDatabase
                    val contentValues2 = ContentValues()

                    contentValues2.put("data", timeStampIn)
                    contentValues2.put("path", path3)

                    val random = Random()
                    // The id is a random number from 0 to 9999, stored as text.
                    val value: Int = random.nextInt(10000)

                    contentValues2.put("id", value.toString())
                    db2.insert("tabelaImagemFiltro", null, contentValues2)
                    db2.close()
                }
                // The image list is reloaded and the gallery panel shown even when writing the file
                // failed.
                editorActivity.loadImageItems()
                editorActivity.switchPanel(1)
            }
        }
    }

    /**
     * Sets only the type. The Boolean is not stored and the payload stays null, so any method that
     * casts the payload fails on an object built this way.
     */
    constructor(te: Int, pt: Boolean) {
        type = te
    }

    /**
     * General form: any payload with any type code. The caller must pair the code with a payload
     * the later-called methods can cast.
     */
    constructor(e: Any?, t: Int) {
        type = t
        payload = e
    }

    /**
     * Stores the given object as payload under type 15.
     */
    constructor(preferences: com.onesignal.m) {
        type = 15
        payload = preferences
    }

    /**
     * Builds the payload from the code alone. Code 29 leaves it null, 4 creates a ValueFlow
     * starting at UninitializedState for currentState and updateState, and 16 creates a
     * SparseArray with initial capacity 10. Any other code gets a PieDelegate on Android P (API
     * 28) and newer and a LegacyDelegate below that. The code itself is kept in `type` unchanged.
     */
    constructor(type: Int) {

        this.type = type

        payload =
            if (type == 29)
                null
            else if (type == 4)
            {
                ValueFlows.create(UninitializedState)
            }
            else if (type == 16)
            {
                SparseArray<Any>(10)
            }
            else
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) PieDelegate(22) else LegacyDelegate(22, false)
            }
    }

    /**
     * Type 9 holds an EventLoggerImpl, which logIfEnabled casts to and logs through.
     */
    constructor(loggerImpl: EventLoggerImpl) {
        type = 9
        payload = loggerImpl
    }

    /**
     * Builds an EventLoggerImpl from the context with a null second argument and delegates to the
     * logger constructor, so the result is the same type-9 delegate.
     */
    constructor(context: Context): this(EventLoggerImpl(context, null)) {
        type = 9
    }

    /**
     * Only the root layout is kept, as payload for root(). The type is 18.
     */
    constructor(
        root: LinearLayoutCompat,
        picker: SingleDateAndTimePicker,
        view: MaterialTextView
    ) {
        type = 18
        payload = root
    }

    constructor(
        storageManager: StorageProvider,
        moduleDescriptor: ModuleInfo,
        classDataFinder: ClassDataLookup,
        annotationAndConstantLoader: AnnotationConstantLoader,
        packageFragmentProvider: PackageFragmentSource,
        notFoundClasses: MissingClasses,
        kotlinTypeChecker: TypeEquivalenceChecker,
        typeAttributeTranslators: k0_2
    ) {
        // Type 21 holds a DeserializationSetup assembled from the given services plus fixed
        // defaults: DefaultErrorReporter, FlexibleTypeDefaults, ClassFactories, the
        // ProtoExtensions registry and DeserializationDefaults.fallback.
        type = 21
        // The safe cast yields null when the module's builtIns are not JvmBuiltinTypes. The two
        // customizer slots below then fall back to NoOpProviders' partsProvider and
        // declarationFilter.
        val jvmBuiltIns = moduleDescriptor.builtIns as? JvmBuiltinTypes
        val classFactories = ClassFactories
        payload =
            DeserializationSetup(
                storageManager,
                moduleDescriptor,
                classDataFinder,
                annotationAndConstantLoader,
                packageFragmentProvider,
                DefaultErrorReporter,
                FlexibleTypeDefaults,
                classFactories,
                notFoundClasses,
                jvmBuiltIns?.customizer ?: NoOpProviders.partsProvider,
                jvmBuiltIns?.customizer ?: NoOpProviders.declarationFilter,
                ProtoExtensions.registry,
                kotlinTypeChecker,
                com.google.android.material.datepicker.c_2(storageManager, classFactories),
                typeAttributeTranslators.a,
                DeserializationDefaults.fallback
            )
    }

    /**
     * Type 22 wraps the given TextView in an EmojiTextViewHelper.
     */
    constructor(view: TextView) {
        type = 22
        payload = EmojiTextViewHelper(view)
    }

    /**
     * Type 6 forwards the error to the InnerObserverState's downstream. Every other type forwards
     * it to a ForwardingObserver's downstream, so those types must hold one.
     */
    override fun onError(e: Throwable) {
        when (type) {

            6 -> {
                val presenter = (payload as InnerObserverState)
                presenter.downstream.onError(e)
            }
            else -> {
                val presenter = (payload as ForwardingObserver)

                presenter.downstream.onError(e)
            }

        }
    }

    /**
     * Completion is routed like onError: type 6 goes to InnerObserverState's downstream, and any
     * other type to ForwardingObserver's downstream.
     */
    override fun onComplete() {
        when (type) {

            6 -> {
                val presenter = (payload as InnerObserverState)
                presenter.downstream.onComplete()
            }
            else -> {
                val presenter = (payload as ForwardingObserver)

                presenter.downstream.onComplete()
            }

        }
    }

    /**
     * The event reaches the EventLoggerImpl payload only while SdkSettings reports logging
     * enabled. Otherwise the bundle is dropped.
     */
    fun logIfEnabled(bundle: Bundle, eventName: String) {
        if (SdkSettings.isLoggingEnabled()) {
            (payload as EventLoggerImpl).logEvent(bundle, eventName)
        }
    }

    /**
     * If EmojiLoader's load state is 1 at call time, a fixed true state is returned. Otherwise the
     * method returns the object d_2.F(false) produces, after registering a LoadCallback built from
     * it and this delegate as an init callback on the loader.
     */
    fun loadedState(): androidx.compose.runtime.State<Boolean> {
        val snapshotState = EmojiLoader.get()
        if (snapshotState.loadState() == 1) {
            return FixedState(true)
        } else {
            val observableState = d_2.F(false)
            snapshotState.registerInitCallback(LoadCallback(observableState, this))
            return observableState
        }
    }

    /**
     * Type 6 adds every disposable to the shared set; other types pass it to
     * DisposableHelper.setOnce with the forwarding observer.
     */
    override fun onSubscribe(disposable: Disposable) {

        when (type) {
            6 -> {
                (payload as InnerObserverState).disposables.add(disposable)
            }
            else -> {
                DisposableHelper.setOnce((payload as ForwardingObserver), disposable)
            }

        }
    }

    /**
     * Needs an EvroTixFragment payload. The list is cast unchecked to SelectableExercise entries
     * and handed to the view model's finishWorkout with the id and timestamp. Afterwards
     * "click_mark_as_done" is recorded with both the Firebase and the Meta event recorders.
     */
    override fun onMarkAsDone(id: String, exerciseModelList: ArrayList<Any>, timestamp: Long) {

        val presenter = (payload as EvroTixFragment)


        presenter.viewModel.finishWorkout(id, exerciseModelList as ArrayList<workoutcards.ExerciseSelection.SelectableExercise>, timestamp)

        presenter.registerFirebaseEvents.track("click_mark_as_done")
        presenter.registerMetaEvents.registerSimpleEvent("click_mark_as_done")
    }

    /**
     * Type 10 creates an object of the payload Class without calling a constructor. Any other type
     * reads the payload as a reflected EnumSet type and returns an empty EnumSet of its element
     * class.
     */
    override fun construct(): Any {
        when (type) {
            10 -> {
                val targetClass = (payload as Class<*>)
                try {
                    // Any exception from UnsafeInstantiator is wrapped in a RuntimeException that
                    // names the class and keeps the cause.
                    return UnsafeInstantiator.INSTANCE.newInstance(targetClass)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of $targetClass. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
            else -> {
                // For EnumSet<TimeUnit> the payload is a ParameterizedType whose first argument is
                // the TimeUnit class, so an empty EnumSet of TimeUnit results. A raw EnumSet (not
                // parameterized) or a wildcard or type-variable argument (not a Class) raises
                // JsonIOException instead.
                val enumSetType = (payload as Type)

                if (enumSetType !is ParameterizedType) {
                    throw JsonIOException("Invalid EnumSet type: $enumSetType")
                }
                val elementType = enumSetType.actualTypeArguments[0]
                if (elementType !is Class<*>) {
                    throw JsonIOException("Invalid EnumSet type: $enumSetType")
                }
                // the cast only satisfies the enum type bound; EnumSet checks the real element class itself
                @Suppress("UNCHECKED_CAST")
                return EnumSet.noneOf(elementType as Class<TimeUnit>)
            }

        }

    }

    /**
     * Reads the type-4 flow's current value. The cast fails if anything other than a CacheState
     * was ever stored.
     */
    fun currentState(): CacheState {
        return (payload as ValueFlow).value as CacheState
    }

    // Replaces the cached state unless it is final or holds data of the same or a newer version.
    fun updateState(newState: CacheState) {
        var flow: ValueFlow
        var value: Any?
        var ph: CacheState
        // Reads the value, decides the next state and publishes it only if the flow still holds
        // exactly what was read. If another thread changed it in between, the loop reads again and
        // retries. Example: current DataState version 3 and new version 5 gives the new state; new
        // version 3 keeps the current one. ReadErrorState or UninitializedState is replaced by any
        // new state. Any other CacheState subclass throws NoWhenBranchMatchedException.
        do {
            flow = payload as ValueFlow
            value = flow.value
            val currentState = value as CacheState
            ph = when (currentState) {
                is ReadErrorState, UninitializedState -> newState
                is DataState -> if (newState.version > currentState.version) newState else currentState
                is FinalState -> currentState

                else -> throw NoWhenBranchMatchedException()
            }
        } while (!flow.compareAndSet(value, ph))
    }

    /**
     * Passes the value on to the ForwardingObserver payload's downstream, whatever the type.
     */
    override fun onSuccess(result: Any) {
        (payload as ForwardingObserver).downstream.onSuccess(result)
    }

    /**
     * Type 2 saves the edited user name, 19 saves the exercise form, and 1 moves the plan to a
     * chosen day. Every other type opens the all-workouts screen from a DiscoverFragment payload.
     */
    override fun onAction() {

        when (type) {
            // If uiState.d() reports isSyncing, a toast refuses the save. Otherwise the typed name
            // is read, a copy of the current state with isLoading set to true is passed to
            // uiState.k, and SaveUserNameTask is launched through CoroutineLauncher on what
            // a0_2.i(vm) returns.
            2 -> {
                val fa = (payload as EditNameDialog)
                val vm = fa.viewModel
                if (vm.uiState.d()?.isSyncing == true) {
                    Toast.makeText(fa.requireContext(), R.string.can_not_be_finished_during_sync_with_background, Toast.LENGTH_SHORT).show()
                } else {
                    val binding = fa.binding!!
                    val nameUser = (binding.nameEditText as TextInputEditText).text.toString()
                    val uiState = vm.uiState
                    val current = uiState.d()
                    uiState.k(current?.copy(isLoading = true))
                    CoroutineLauncher.launch(a0_2.i(vm), null, null, SaveUserNameTask(nameUser, vm, null), 3)
                }
            }
            19 -> {
                // The form is read through an ExerciseEditDialog built around the
                // EditWorkoutExerciseFragment payload. An empty workoutExercise id means a new
                // entry, and only new entries go through the limit check.
                val presenter = ExerciseEditDialog(payload as EditWorkoutExerciseFragment)

                // free accounts may only add a limited number of exercises to a workout day
                if (presenter.workoutExercise.id == "") {
                    val context = presenter.context!!
                    val sharedPreferences =
                        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                    // The stored activation date defaults to -1, so without that key the current
                    // time always passes the first test. The limit then applies unless the
                    // isLifetimePro or isPRO flag is set.
                    val activationDate = PreferenceReader.getLong(context, 0, "data_codigo_ativacao", -1L)
                    if (Calendar.getInstance().timeInMillis >= activationDate && !sharedPreferences.getBoolean(
                            "isLifetimePro",
                            false
                        ) && !sharedPreferences.getBoolean("isPRO", false)
                    ) {
                        val context2 = presenter.context
                        // With a remote limit of 8, a day that already holds 8 exercises opens the
                        // landing page and returns before anything is saved. A day with 7
                        // continues.
                        if (WorkoutDatabase(context2).getWorkoutExercises(presenter.workoutExercise.id_workout_day).size >= FirebaseRemoteConfig.getInstance()
                                .getLong("limit_workout_exercise_key")
                        ) {
                            presenter.startActivity(
                                Intent(
                                    presenter.context,
                                    LandingPageActivity::class.java
                                )
                            )
                            return
                        }
                    }
                }

                // A valid selected series position marks that series as an extra series before all
                // series are serialized into list_series.
                val lista = presenter.seriesAdapter.series()
                if (presenter.selectedSeriePosition != -1 && lista.size > presenter.selectedSeriePosition) {
                    if (lista[presenter.selectedSeriePosition] != null) {
                        lista[presenter.selectedSeriePosition].isExtraSerie = true
                    }
                }

                presenter.workoutExercise.list_series = WorkoutExerciseSerie.getJsonStringSeries(lista)

                // A user exercise stores tag -1 and its user id, and a catalog exercise stores its
                // tag with an empty user id. Any other exercise object leaves both fields as they
                // were.
                if (presenter.exercise is UserExercise) {
                    presenter.workoutExercise.tag_app_exercise = -1
                    presenter.workoutExercise.id_user_exercise = (presenter.exercise as UserExercise).getId()
                } else if (presenter.exercise is InternalExerciseInfo) {
                    presenter.workoutExercise.tag_app_exercise = (presenter.exercise as InternalExerciseInfo).getTagExercise()
                    presenter.workoutExercise.id_user_exercise = ""
                }

                // Empty rest time is stored as -1. Otherwise the text is parsed as an Int, and
                // text that is not an integer makes toInt throw.
                if (presenter.binding.restTimeInput.text.toString() == "") {
                    presenter.workoutExercise.rest_time = (-1).toLong()
                } else {
                    presenter.workoutExercise.rest_time = presenter.binding.restTimeInput.text.toString().toInt().toLong()
                }
                presenter.workoutExercise.type_serie = presenter.serieType

                presenter.workoutExercise.note = (
                    (presenter.binding.noteInput as TextInputEditText).text.toString()
                )

                // New entries log "add_exercise", and outside a workout also a funnel step. Edits
                // log only when made during a workout.
                if (presenter.workoutExercise.id == "") {
                    if (presenter.isDuringWorkout) {
                        (presenter.analytics as AnalyticsTracker).logEvent("add_exercise_during_workout")
                        presenter.eventLogger.logEvent("add_exercise_during_workout")
                    } else {
                        (presenter.analytics as AnalyticsTracker).logEvent("add_exercise")
                        presenter.eventLogger.logEvent("add_exercise")
                        presenter.funnelLogger.logStep("add_exercise")
                    }
                } else {
                    if (presenter.isDuringWorkout) {
                        (presenter.analytics as AnalyticsTracker).logEvent("edit_exercise_during_workout")
                        presenter.eventLogger.logEvent("edit_exercise_during_workout")
                    }
                }
                // The entry goes to one of three places, checked in order: a running workout's
                // activity via assistantListener, the fragment's utilityHelper, or the result of a
                // hosting DialogAddExerciseActivity. If none applies, nothing is saved.
                if (presenter.assistantListener != null) {
                    val e = presenter.workoutExercise
                    val f = presenter.assistantListener!!
                    val activity = f.activity

                    run saving@{
                        // Without a workout service an "ERRO" toast appears and the entry is not
                        // added. The dialog is still dismissed after the block.
                        if (activity.workoutService == null) {
                            Toast.makeText(activity.applicationContext, "ERRO", Toast.LENGTH_LONG)
                                .show()
                        } else {
                            val mExercise: Any?
                            if (e.id_user_exercise != "") {
                                mExercise =
                                    WorkoutDatabase(activity.applicationContext).getUserExercise(e.id_user_exercise)
                            } else {
                                // Without a user exercise id the tag must be non-negative.
                                // Otherwise return@saving leaves only this block, so the dialog is
                                // still dismissed.
                                if (e.tag_app_exercise < 0) {
                                    Toast.makeText(activity.applicationContext, "ERRO", Toast.LENGTH_LONG)
                                        .show()
                                    return@saving
                                }
                                mExercise = ExerciseCatalog.getExerciseInfo(
                                    e.tag_app_exercise,
                                    activity.applicationContext
                                )
                            }

                            // an edited exercise replaces its old entry, a new one is appended
                            var runPosition: Int
                            var finished: Boolean
                            if (activity.editedExercisePosition >= 0) {
                                // The edited model's finished flag carries over to its
                                // replacement. A new entry is appended at index size, and
                                // editedExercisePosition keeps that index afterwards.
                                finished =
                                    activity.workoutService!!.exerciseModels.get(activity.editedExercisePosition).isFinished
                                activity.workoutService!!.exerciseModels.removeAt(activity.editedExercisePosition)
                            } else {
                                activity.editedExercisePosition = activity.workoutService!!.exerciseModels.size
                                finished = false
                            }
                            val supersetModel: WorkoutExerciseModel =
                                WorkoutExerciseModel(finished, e, mExercise)

                            activity.workoutService!!.exerciseModels.add(activity.editedExercisePosition, supersetModel)
                            val service = activity.workoutService!!
                            val u = service.currentPosition
                            runPosition = u
                            service.exerciseModels.get(runPosition).listSeries.size

                            // The screen's exercise list and the current exercise are drawn again.
                            activity.executeRefreshExercises()
                            Toast.makeText(
                                activity.applicationContext,
                                activity.getString(R.string.exercise_added_workout_info),
                                Toast.LENGTH_SHORT
                            ).show()

                        }
                    }

                    // Dismissal follows the saving block in every case, including its error
                    // toasts.
                    presenter.dismiss()
                } else if (presenter.fragment.utilityHelper != null) {
                    presenter.fragment.utilityHelper!!.apply(presenter.workoutExercise)
                    presenter.dismiss()
                } else (presenter.fragment.activity as? DialogAddExerciseActivity)?.run {
                    // The add-exercise screen hosts the form: it answers its caller with the entry under "exercicio".
                    setResult(Activity.RESULT_OK, Intent().putExtra("exercicio", presenter.workoutExercise))
                    finish()
                }
            }
            1 -> {

                // Needs a NextWorkoutDialog payload. customNextWorkoutDay is the day the user
                // chose, and its phase is looked up first.
                val presenter = (payload as NextWorkoutDialog)

                val vm = presenter.viewModelDelegate.value
                val i = presenter.customNextWorkoutDay

                val plan = vm.repository
                val phase = plan.getPhase(i.evroTixPhaseId)

                val listUpdateDays = arrayListOf<EvroTixDay>()
                // When no plan is stored, a new EvroTixPlan is used, and its id is what the
                // phase lookup below runs on.
                val planCache = (plan.planDao.currentPlan() ?: EvroTixPlan())

                // days before the chosen one are cancelled, the chosen day becomes the current one,
                // and later days are reset
                plan.getPhases(planCache.id).forEach { phaseCache ->

                    (plan.getDays(phaseCache.id)).forEach { dayCache ->
                        if (phaseCache.phasePosition < phase.phasePosition) {
                            // Inside the per-day lambda, return@forEach ends only the current day
                            // and moves on to the next one. In an earlier phase, a day with status
                            // "" or "ACTUAL" becomes "CANCEL". Other statuses, such as
                            // "COMPLETED", stay unchanged because the later checks match only the
                            // same or later phases.
                            if (dayCache.workoutStatus == "" || dayCache.workoutStatus == "ACTUAL") {
                                dayCache.workoutStatus = "CANCEL"
                                listUpdateDays.add(dayCache)
                                return@forEach
                            }
                        }
                        if (phaseCache.phasePosition == phase.phasePosition) {

                            // Example: the chosen day is Wednesday of week 1 in phase 2. A Monday
                            // of week 1, or any day of week 0, in phase 2 that is open or "ACTUAL"
                            // is cancelled.
                            if (dayCache.tagWeek < i.tagWeek) {
                                if (dayCache.workoutStatus == "" || dayCache.workoutStatus == "ACTUAL") {
                                    dayCache.workoutStatus = "CANCEL"
                                    listUpdateDays.add(dayCache)
                                    return@forEach
                                }
                            }
                            if (dayCache.tagWeek == i.tagWeek && (WeekdayUtils.dayIndex(dayCache.dayOfWeek)) < (WeekdayUtils.dayIndex(
                                    i.dayOfWeek
                                ))
                            ) {

                                if (dayCache.workoutStatus == "" || dayCache.workoutStatus == "ACTUAL") {
                                    dayCache.workoutStatus = "CANCEL"
                                    listUpdateDays.add(dayCache)
                                    return@forEach
                                }
                            }

                            if (dayCache.tagWeek == i.tagWeek && (WeekdayUtils.dayIndex(dayCache.dayOfWeek)) == (WeekdayUtils.dayIndex(
                                    i.dayOfWeek
                                ))
                            ) {

                                // The chosen day becomes "ACTUAL" whatever its prior status. The
                                // plan records it as the last workout, with
                                // WeekdayUtils.dateOf(now) as the date, and is saved immediately.
                                dayCache.workoutStatus = "ACTUAL"
                                listUpdateDays.add(dayCache)

                                planCache.lastWorkoutId = dayCache.id
                                planCache.lastWorkoutDate = WeekdayUtils.dateOf(System.currentTimeMillis())

                                plan.savePlan(planCache)
                                return@forEach
                            }
                            if (dayCache.tagWeek == i.tagWeek && (WeekdayUtils.dayIndex(dayCache.dayOfWeek)) > (WeekdayUtils.dayIndex(
                                    i.dayOfWeek
                                ))
                            ) {

                                // Later days in the chosen week are reopened to "" unless they are
                                // "COMPLETED". In later weeks and later phases, only "CANCEL" or
                                // "ACTUAL" days are reset.
                                if (dayCache.workoutStatus != "COMPLETED") {
                                    dayCache.workoutStatus = ""
                                    listUpdateDays.add(dayCache)
                                    return@forEach
                                }
                            }
                            if (dayCache.tagWeek > i.tagWeek) {
                                if (dayCache.workoutStatus == "CANCEL" || dayCache.workoutStatus == "ACTUAL") {
                                    dayCache.workoutStatus = ""
                                    listUpdateDays.add(dayCache)
                                    return@forEach
                                }
                            }
                        }

                        if (phaseCache.phasePosition > phase.phasePosition) {
                            if (dayCache.workoutStatus == "CANCEL" || dayCache.workoutStatus == "ACTUAL") {
                                dayCache.workoutStatus = ""
                                listUpdateDays.add(dayCache)
                                return@forEach
                            }
                        }
                    }
                }

                // Only the days whose status was set above are written, then the plan is saved
                // again.
                plan.saveDays(listUpdateDays)
                plan.savePlan(planCache)

                // The saved plan and the chosen phase are passed to k on the view model's
                // currentPlan and currentPhase(), and loadPhase runs. When phaseDays().d() is not
                // null, its value goes to setDays before the dialog closes.
                vm.currentPlan.k(planCache)
                vm.currentPhase().k(phase)
                vm.loadPhase(phase.id)


                vm.phaseDays().d()?.let {
                    vm.setDays(it)
                }
                presenter.dismiss()
            }
            else -> {
                // Any type other than 2, 19 or 1 lands here and needs a DiscoverFragment payload.
                val presentr = (payload as DiscoverFragment)

                presentr.startActivity(Intent(presentr.context, AllWorkoutsActivity::class.java))
            }

        }
    }

    /**
     * Needs a WorkoutExerciseListActivity payload and acts on the row at its selectedPosition.
     * Returns true for the six handled menu ids and false for any other item.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val context = payload as WorkoutExerciseListActivity

        if (item.itemId == R.id.change_exercise_workout) {
            val workoutExercise = context.listItems.get(context.selectedPosition).exercise
            context.replaceExercise(workoutExercise, true)
        } else if (item.itemId == R.id.delete_exercise_from_workout) {
            // Only asks for confirmation here: the dialog gets title, description and button text,
            // an AllowClickListener with code 12 receives the answer, and the tag is
            // "DELETE_DIALOG". Both loggers record the request.
            val tituloi = context.getString(R.string.delete_exercise_title)
            val descricao = context.getString(R.string.delete_exercise_description)
            val texto_bt = context.getString(R.string.delete_exercise)
            val supportFragmentManager1 = context.getSupportFragmentManager()
            val allowClickListener = AllowClickListener(context, 12)
            val confirmationDialogFragment = ConfirmationDialog()
            val bundle = Bundle()
            bundle.putString("title", tituloi)
            bundle.putString("description", descricao)
            bundle.putString("positiveButtonText", texto_bt)
            confirmationDialogFragment.arguments = bundle
            confirmationDialogFragment.allowClickListener = allowClickListener
            confirmationDialogFragment.show(supportFragmentManager1, "DELETE_DIALOG")
            context.analytics.logEvent("delete_exercise_from_list_screen")
            context.eventLogger.logAction("delete_exercise_from_list_screen")
        } else if (item.itemId == R.id.mark_as_completed_workout) {
            // Marking as completed only shows an informational toast.
            Toast.makeText(
                context.activityContext(),
                context.getString(R.string.mark_as_completed_info),
                Toast.LENGTH_SHORT
            ).show()
        } else if (item.itemId == R.id.menu_try_superset) {
            // An already-flagged row is unflagged, saved and all rows refreshed. Otherwise the row
            // is flagged and the limit check below runs.
            if (context.workoutExercises[context.selectedPosition].flag_super_serie == 1) {
                context.workoutExercises[context.selectedPosition].flag_super_serie = -1
                context.workoutRepository.update((context.workoutExercises[context.selectedPosition]))
                context.analytics.logEvent("deselect_super_series")
                context.eventLogger.logEvent("deselect_super_series")
                context.exerciseAdapter.refreshAll()
            } else {
                context.analytics.logEvent("select_super_series")
                context.eventLogger.logEvent("select_super_series")
                context.workoutExercises[context.selectedPosition].flag_super_serie = 1
                var isSuperSerieMenu = 0

                // more than two chained supersets need a pro account
                for (w in context.workoutExercises) {
                    // The counter tracks consecutive flagged rows anywhere in the list and resets
                    // on each unflagged one. Example: flags 1, 1, -1 with the third row selected
                    // become 1, 1, 1, and the count reaches 3. Without pro status, the landing
                    // page opens, the selection is unflagged and the scan stops.
                    if (w.flag_super_serie == 1) {
                        isSuperSerieMenu++
                    } else isSuperSerieMenu = 0

                    if (isSuperSerieMenu > 2) {
                        val context1 = context.activityContext()
                        val sharedPreferences =
                            context1.getSharedPreferences(context1.packageName, Context.MODE_PRIVATE)
                        val activationDate = PreferenceReader.getLong(context1, 0, "data_codigo_ativacao", -1L)
                        if (Calendar.getInstance()
                                .timeInMillis >= activationDate && !sharedPreferences.getBoolean(
                                "isLifetimePro",
                                false
                            ) && !sharedPreferences.getBoolean("isPRO", false)
                        ) {
                            context.startActivity(
                                Intent(
                                    context.activityContext(),
                                    LandingPageActivity::class.java
                                )
                            )
                            context.workoutExercises[context.selectedPosition].flag_super_serie = -1
                            break
                        }
                    }
                }
                // Only a selection still flagged after the check is saved.
                if (context.workoutExercises[context.selectedPosition].flag_super_serie == 1) {
                    context.workoutExercises[context.selectedPosition].flag_super_serie = 1
                    context.workoutRepository.update((context.workoutExercises[context.selectedPosition]))
                }

                // A flagged row is refreshed together with the row after it. The last row has none
                // after it, so its flag is reset to -1, saved, and a toast says the superset
                // cannot be created.
                if (context.selectedPosition < context.workoutExercises.size - 1) {
                    context.exerciseAdapter.refreshItem(context.selectedPosition)
                    context.exerciseAdapter.refreshItem(context.selectedPosition + 1)
                } else {
                    context.workoutExercises[context.selectedPosition].flag_super_serie = -1
                    context.workoutRepository.update((context.workoutExercises[context.selectedPosition]))
                    Toast.makeText(
                        context,
                        "Não é possível criar super série",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else if (item.itemId == R.id.menu_info_exercise_workout) {
            // A user exercise is loaded from WorkoutDatabase, otherwise the catalog entry for the
            // tag is used. Either is sent to ExerciseInfoActivity under "exercicio" with "indice"
            // set to 1.
            if (context.workoutExercises[context.selectedPosition].id_user_exercise != "") {
                val exercise = WorkoutDatabase(context.activityContext()).getUserExercise(
                    context.workoutExercises[context.selectedPosition].id_user_exercise
                )
                val exerciseInfoIntent =
                    Intent(context.activityContext(), ExerciseInfoActivity::class.java)
                exerciseInfoIntent.putExtra("exercicio", exercise)
                exerciseInfoIntent.putExtra("indice", 1)
                context.startActivity(exerciseInfoIntent)
            } else {
                val ex = ExerciseCatalog.getExerciseInfo(
                    context.workoutExercises[context.selectedPosition].tag_app_exercise, context.activityContext()
                )
                val exerciseInfoIntent =
                    Intent(context.activityContext(), ExerciseInfoActivity::class.java)
                exerciseInfoIntent.putExtra("exercicio", ex)
                exerciseInfoIntent.putExtra("indice", 1)
                context.startActivity(exerciseInfoIntent)
            }
        } else return false
        return true
    }

    companion object {
        var instance: SwitchDelegate? = null
    }
}

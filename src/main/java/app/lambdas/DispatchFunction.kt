/*
 * Routes many unrelated one-argument callbacks through a single Function1 so callers can pass it
 * wherever a lambda is expected. The caller supplies kind, target and arg, and each invoke runs
 * the branch chosen by kind on the incoming value p. Each branch casts p, target and arg to the
 * types it needs, so a mismatched combination fails with ClassCastException. The class keeps no
 * state of its own; branches change the activities, view models, preferences and Firestore data
 * they were given. Kind 11 builds kind 12 instances to chain Firestore reads, and any kind above
 * 22 renders calendar cells into a LazyListScope.
 */
package app.lambdas

import deferred.ValueHolder
import deferred.ValueSink
import app.tasks.BackgroundTask
import androidx.compose.foundation.lazy.LazyListScope
import app.ui.actions.DeferredAction
import app.callbacks.FailureHandler
import listeners.SuccessListenerAdapter
import menu.ItemBuilder
import app.workouts.actions.WorkoutDayActions
import app.braravik.WorkoutFragmentAction
import app.model.workout.SortComparator
import app.db.DatabaseHelper
import app.ads.AdsModel
import app.photo.share.ImageEditState
import popularity.ExercisePopularity
import popularity.GsonHolder
import livedata.SingleLiveEvent
import app.radio.RadioListModel
import app.workout.ui3.TagTitleKey
import app.workout.ui4.ComposeViewHolder
import app.workout.ui4.ExerciseTimerAdapter
import app.onboarding.WorkoutDaysFragment
import collections.MapUtils
import androidx.core.content.ContextCompat as ColorResolver
import image.storage.ImageUploadManager
import app.billing2.AppHelpers
import app.util5.AppUtils
import download.WorkoutUiUtils
import app.calendar.NullLambda
import app.calendar.CalendarCellContent
import app.freestyle.ui.FreestyleWorkoutFragment
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixPlan
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.MuscleFatigue
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.ItemHeaderFreestyleWorkoutModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoItemModel
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.CustomPlanInfoActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.ui.FreestyleWorkoutActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.workoutDayList.WorkoutDayListActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.activitiesFragment.ui.fragment.MuscleFatigueActivity
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QueryDocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import android.app.Application
import android.content.Context
import android.widget.FrameLayout
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlin.text.r_2

// kind selects which callback body invoke runs; target and arg are the values it captured.
class DispatchFunction(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) : Function1<Any?, Any?> {

    /**
     * The manager parameter is not stored; this builds a kind 16 callback, so invoking it passes
     * app and text to ImageUploadManager.removeImageToUpload.
     */
    constructor(manager: ImageUploadManager, app: Application, text: String) :
            this(16, app, text)

    /**
     * The suppression covers the unchecked generic casts to Observer, Ref.ObjectRef, MutableState
     * and Function1 in the branches below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? = when (kind) {
        // Kind 0 requires p to be a Throwable, then removes every pending post of the captured
        // BackgroundTask from the Handler.
        0 -> { val e = p as Throwable; (target as android.os.Handler).removeCallbacks(arg as BackgroundTask); Unit }
        1 -> {
            // Kind 1 fills two labels on the plan info screen from the stored user profile and
            // ignores the plan it receives.
            val plan = p as EvroTixPlan; val activity = target as CustomPlanInfoActivity
            val binding = activity.binding
            // The goal must match exactly; any goal other than the two listed gets the third
            // string.
            binding.store.text = when (((arg as DatabaseHelper).getUserProfile().workoutGoal)) {
                "LOSE_WEIGHT" -> activity.getString(2132024383)
                "TONE_MUSCLE" -> activity.getString(2132024379)
                else -> activity.getString(2132024381) }
            // targetMuscle is upper-cased first, so "chest" matches "CHEST"; "BALANCED" and any
            // unknown value share one string.
            binding.listeners.setText(when ((arg.getUserProfile().targetMuscle.uppercase())) {
                "CHEST" -> activity.getString(2132023295)
                "BACK" -> activity.getString(2132023296)
                "LEGS" -> activity.getString(2132023298)
                "ARM" -> activity.getString(2132023297)
                "GLUTEOS" -> activity.getString(2132023300)
                "ABS" -> activity.getString(2132023299)
                "BALANCED" -> activity.getString(2132023301)
                else -> activity.getString(2132023301) }); Unit }
        // Kind 2 requires p to be a Throwable and forwards the holder's current value to the sink.
        2 -> { val e = p as Throwable; (target as ValueSink).deliver((arg as ValueHolder).value); Unit }
        // Kinds 3 to 5 set up one menu item each for the workout fragment: title, color from the
        // activity, and a click wrapped in DeferredAction with a different code; kind 5 uses a
        // different color resource.
        3 -> { val item = p as ItemBuilder; item.titleRes = 2132019808; item.color = ColorResolver.getColor(target as FragmentActivity, 2131100996); item.onClick = DeferredAction(arg as WorkoutFragmentAction, 15); Unit }
        4 -> { val item = p as ItemBuilder; item.titleRes = 2132017579; item.color = ColorResolver.getColor(target as FragmentActivity, 2131100996); item.onClick = DeferredAction(arg as WorkoutFragmentAction, 13); Unit }
        5 -> { val item = p as ItemBuilder; item.titleRes = 2132019942; item.color = ColorResolver.getColor(target as FragmentActivity, 2131099969); item.onClick = DeferredAction(arg as WorkoutFragmentAction, 14); Unit }
        // Kinds 6 to 9 do the same for the workout day list screen with WorkoutDayActions, and
        // kind 9 alone uses the other color.
        6 -> { val item = p as ItemBuilder; item.titleRes = 2132019807; item.color = ColorResolver.getColor(target as WorkoutDayListActivity, 2131100996); item.onClick = DeferredAction(arg as WorkoutDayActions, 19); Unit }
        7 -> { val item = p as ItemBuilder; item.titleRes = 2132020298; item.color = ColorResolver.getColor(target as WorkoutDayListActivity, 2131100996); item.onClick = DeferredAction(arg as WorkoutDayActions, 18); Unit }
        8 -> { val item = p as ItemBuilder; item.titleRes = 2132020299; item.color = ColorResolver.getColor(target as WorkoutDayListActivity, 2131100996); item.onClick = DeferredAction(arg as WorkoutDayActions, 20); Unit }
        9 -> { val item = p as ItemBuilder; item.titleRes = 2132019942; item.color = ColorResolver.getColor(target as WorkoutDayListActivity, 2131099969); item.onClick = DeferredAction(arg as WorkoutDayActions, 17); Unit }
        // Kind 10 stamps the updated fatigue with the current time, saves it, and patches the
        // in-memory list at index id_tag_app_muscle, which must be a valid index. It then reloads
        // the list from the database and redraws the front and back body views, so saving must
        // come before the reload. It returns null.
        10 -> { val fatigue = p as MuscleFatigue; val activity = target as MuscleFatigueActivity; val updated = arg as MuscleFatigue; updated.last_update = Calendar.getInstance().timeInMillis; activity.database.saveMuscleFatigue(updated); activity.muscleFatigues[updated.id_tag_app_muscle].level_fatigue = updated.level_fatigue; activity.adapter.refresh(); Toast.makeText(activity, activity.getString(2132023116), Toast.LENGTH_SHORT).show(); activity.muscleFatigues = activity.database.getMuscleFatigues(); WorkoutUiUtils.fillMuscleFatigueViews(activity, activity.findViewById<FrameLayout>(com.galdeVik.pedro.gymWorkoutPlan.R.id.front), activity.muscleFatigues); WorkoutUiUtils.fillMuscleFatigueViewsAlt(activity, activity.findViewById<FrameLayout>(com.galdeVik.pedro.gymWorkoutPlan.R.id.back), activity.muscleFatigues); null }
        // Kind 11 fetches, for each document in the query result, the document with the same id in
        // the target collection; each success runs a kind 12 callback bound to that snapshot. An
        // empty result starts no fetches.
        11 -> { val snapshots = p as QuerySnapshot; for (snapshot in snapshots) { (target as CollectionReference).document(snapshot.id).get().addOnSuccessListener(SuccessListenerAdapter(DispatchFunction(12, snapshot, arg as MainActivity), 5)).addOnFailureListener(FailureHandler(snapshot, 0)) }; Unit }
        // Kind 12 derives three field names from the ad document id, so "app_open" reads
        // "app_open_all_floor", "app_open_high_floor" and "app_open_medium_floor". Missing floor
        // fields fall back to fixed defaults, while missing non-floor fields throw on the cast.
        // The model is stored as JSON under a preferences file and key both named by the id, and
        // apply writes asynchronously.
        12 -> { val snapshot = p as DocumentSnapshot; val adDocument = target as QueryDocumentSnapshot; val id = (adDocument.id); val allFloorKey = when (id) { "app_main_banner" -> "app_main_banner_all_floor"; "app_open" -> "app_open_all_floor"; "app_exit_banner" -> "app_exit_all_floor"; else ->  "" }; val highFloorKey = when (id) { "app_main_banner" -> "app_main_banner_high_floor"; "app_open" -> "app_open_high_floor"; "app_exit_banner" -> "app_exit_high_floor"; else ->  "" }; val mediumFloorKey = when (id) { "app_main_banner" -> "app_main_banner_medium_floor"; "app_open" -> "app_open_medium_floor"; "app_exit_banner" -> "app_exit_medium_floor"; else ->  "" }; val adsModel = AdsModel((snapshot.get("active")) as Boolean, (snapshot.get(allFloorKey)) as String? ?: "YOUR_ALL_FLOOR_AD_UNIT_ID", (snapshot.get(highFloorKey)) as String? ?: "YOUR_HIGH_FLOOR_AD_UNIT_ID", (snapshot.get(mediumFloorKey)) as String? ?: "YOUR_MEDIUM_FLOOR_AD_UNIT_ID", (snapshot.get("ads_type")) as String, (snapshot.get("banner_id")) as String, (snapshot.get("min_days_to_show")) as Long, (snapshot.get("min_sessions_to_show")) as Long); val json = Gson().toJson(adsModel); val prefsKey = (adDocument.id); val editor = (arg as MainActivity).getSharedPreferences(prefsKey, Context.MODE_PRIVATE).edit(); editor.putString(prefsKey, json); editor.apply(); Unit }
        // Kind 13 delivers only if pending was true, clearing it atomically, so one event reaches
        // a single observer call until pending is set again.
        13 -> { if ((target as SingleLiveEvent<*>).pending.compareAndSet(true, false)) { (arg as Observer<Any?>).onChanged(p) }; Unit }
        // Kind 14 returns a new state rather than Unit: it removes the first photo equal to target
        // and inserts the ref's element at index 1. For example [A, B, C] without C plus D gives
        // [A, D, B]; at least one photo must remain after removal.
        14 -> { val state = p as ImageEditState; val list = ArrayList(state.photos); list.remove(target as PhotoItemModel); list.add(1, (arg as Ref.ObjectRef<PhotoItemModel>).element); state.copy(photos = list) }
        // Kind 15 removes every occurrence of arg; i-- rechecks the shifted slot, so [x, y, y]
        // becomes [x]. The list is then saved back.
        15 -> { val context = target as Context; val list = AppHelpers.getStringList(context, "pendingDeleteImageList"); var i = 0; while (i < list.size) { if (list[i] == arg as String) { list.removeAt(i); i-- }; i++ }; AppHelpers.saveStringList(context, "pendingDeleteImageList", list); Unit }
        16 -> { ImageUploadManager.removeImageToUpload(target as Application, arg as String); Unit }
        // Kind 17 keeps one selected position, with -1 meaning none. Selecting position 5 while 2
        // was selected sets 5 and refreshes item 2; deselecting clears the selection only if this
        // holder owns it.
        17 -> { val selected = (p as Boolean); val adapter = target as ExerciseTimerAdapter; val holder = arg as ComposeViewHolder; if (selected) { val previousIndex = adapter.selectedIndex; adapter.selectedIndex = holder.boundPosition(); if (previousIndex != -1 && previousIndex != holder.boundPosition()) { adapter.refreshItem(previousIndex) } } else if (adapter.selectedIndex == holder.boundPosition()) { adapter.selectedIndex = -1 }; Unit }
        // Kind 18 toggles a weekday: a tag already in the profile map is removed, otherwise it is
        // stored with the calendar's time.
        18 -> {
            val key = p as TagTitleKey
            val viewModel = (target as WorkoutDaysFragment).viewModel
            val tag = (key.tag)
            val timeInMillis = (arg as Calendar).timeInMillis
            val userProfile = viewModel.userProfile
            val profile = userProfile.value
            // With no profile loaded, nothing changes.
            if (profile != null) {
                if (profile.mapWorkoutWeekTime.containsKey(tag)) { profile.mapWorkoutWeekTime.remove(tag) } else { profile.mapWorkoutWeekTime.put(tag, timeInMillis) }
                // The same mutated object is assigned back so observers of userProfile are
                // notified.
                userProfile.value = profile
                // The workout list is rebuilt only in the "RegisterUserWorkout" flow and only when
                // a creation state exists.
                if (viewModel.creationTypeTag.value == "RegisterUserWorkout") {
                    val creationState = viewModel.workoutCreationState
                    if (creationState.value != null) {
                        val mapWorkoutWeekTime = profile.mapWorkoutWeekTime
                        val state = creationState.value!!
                        // One entry per selected day, so the capacity matches the map size.
                        val list = ArrayList<Pair<Int, String>>(mapWorkoutWeekTime.size)
                        for (entry in mapWorkoutWeekTime.entries) {
                            val context = viewModel.application
                            // Sort index and formatted day title for each selected weekday; anything else counts as Sunday
                            val pair = when (entry.key) {
                                "MONDAY" -> { val dayName = context.getString(2132020915); Pair(0, context.getString(2132020281, r_2.O(dayName, "-"))) }
                                "TUESDAY" -> { val dayName = context.getString(2132023397); Pair(1, context.getString(2132020281, r_2.O(dayName, "-"))) }
                                "WEDNESDAY" -> { val dayName = context.getString(2132023495); Pair(2, context.getString(2132020281, r_2.O(dayName, "-"))) }
                                "THURSDAY" -> { val dayName = context.getString(2132023339); Pair(3, context.getString(2132020281, r_2.O(dayName, "-"))) }
                                "FRIDAY" -> { val dayName = context.getString(2132020357); Pair(4, context.getString(2132020281, r_2.O(dayName, "-"))) }
                                "SATURDAY" -> { val dayName = context.getString(2132023119); Pair(5, context.getString(2132020281, r_2.O(dayName, "-"))) }
                                else -> { val dayName = context.getString(2132023278); Pair(6, context.getString(2132020281, r_2.O(dayName, "-"))) }
                            }
                            list.add(pair)
                        }
                        // The day pairs, indexed 0 for Monday through 6, are sorted by
                        // SortComparator(24) and converted to a map for the new state copy.
                        creationState.value = state.copy(workouts = MapUtils.toMap(list.sortedWith(SortComparator(24))))
                    }
                }
            }
            // All paths of kind 18, including a null profile, return Unit.
            Unit
        }
        // Kinds 19 and 20 forward the chosen radio option and header to the view model; 19 passes
        // the activity as context.
        19 -> { val option = p as RadioListModel; val activity = target as FreestyleWorkoutActivity; activity.viewModel.onRadioOptionSelected(activity, option, arg as ItemHeaderFreestyleWorkoutModel); Unit }
        // requireContext throws if the fragment is no longer attached.
        20 -> { val option = p as RadioListModel; val fragment = target as FreestyleWorkoutFragment; fragment.viewModel.onRadioOptionSelected(fragment.requireContext(), option, arg as ItemHeaderFreestyleWorkoutModel); Unit }
        // Kind 21 ignores a null snapshot and saves nothing. Otherwise it saves the date first,
        // then turns each document into a popularity entry: id "42" with counter 7 gives
        // exerciseId 42 and count 7. A non-numeric id or counter throws before the list is saved,
        // leaving only the new date stored.
        21 -> { val snapshot = p as QuerySnapshot?; if (snapshot != null) { val activity = target as MainActivity; AppUtils.saveStringPreference(activity, "LAST_POPULARITY_DATE", arg as String); val popularityList = ArrayList<ExercisePopularity>(); for (document in snapshot) { val id = (document.id); val exerciseId = id.toInt(); val counter = MapUtils.requireValue("counter", document.data).toString(); val count = counter.toInt(); val popularity = ExercisePopularity(); popularity.exerciseId = exerciseId; popularity.count = count; popularityList.add(popularity) } ; AppUtils.saveStringPreference(activity, "OBJECT_POPULARITY_KEY", GsonHolder.gson.toJson(popularityList)) }; Unit }
        // Kind 22 updates the state before forwarding, so the forwarded callback already sees the
        // new calendar.
        22 -> { val calendar = p as Calendar; (arg as MutableState<Calendar>).value = calendar; (target as Function1<Any?, Any?>).invoke(calendar); Unit }
        else -> { val scope = p as LazyListScope; val list = target as List<*>; val context = arg as Context; scope.items(list.size) { index -> CalendarCellContent(context, list[index]) }; Unit }
    }
}

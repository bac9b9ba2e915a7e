/*
 * Drives the workout home screen: it publishes plan progress, the current custom plan, a 57-day
 * calendar strip and the user's goal label through LiveData, and it can duplicate a workout plan.
 * loadHomeData is the entry point. It reads the current plan through the onboarding repository and
 * computes progress from that plan's phases and days. It then calls loadCalendarDays and reads the
 * user profile through the database holder. duplicatePlan writes a renamed copy of a plan, then
 * its days, then their exercises, and each new row is linked to the id returned when its parent
 * was saved. loadHomeData and loadCalendarDays assign LiveData through value, which
 * MutableLiveData only accepts on the main thread.
 */
package app.workout.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.MultiRoleHolder
import app.model4.CalendarDay
import app.remoteconfig.DatabaseHolder
import com.bumptech.glide.e_2
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixPlan
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserProfile
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import livedata.SingleLiveEvent
import java.util.Calendar
import kotlin.math.max
import onboarding.OnboardingRepository

class WorkoutHomeViewModel(
    private val myWorkoutRepository: MultiRoleHolder,
    private val evroTixRepository: OnboardingRepository,
    private val workoutFragmentRepository: DatabaseHolder,
    private val application: Application
) :
    ViewModel() {

    private val _state = SingleLiveEvent<State>()
    val state = _state

    private val progress by lazy{
        MutableLiveData(0)
    }
    val progressLiveData: MutableLiveData<Int> = progress

    private val customPlan by lazy{
        MutableLiveData<EvroTixPlan>()
    }
    val customPlanLiveData: MutableLiveData<EvroTixPlan> = customPlan

    private val calendarDays by lazy{
        MutableLiveData<ArrayList<CalendarDay>>()
    }
    val calendarDaysLiveData: MutableLiveData<ArrayList<CalendarDay>> = calendarDays

    private val pendingItems by lazy{
        MutableLiveData<Any?>()
    }
    val pendingItemsLiveData: MutableLiveData<Any?> = pendingItems

    private val goalLabel by lazy{
        MutableLiveData<String>()
    }
    val goalLabelLiveData: MutableLiveData<String> = goalLabel

    fun loadCalendarDays() {
        val db = workoutFragmentRepository.dbHelper
        val days = ArrayList<CalendarDay>()
        val todayMillis = e_2.A(System.currentTimeMillis())
        // One day is 24 × 60 × 60 × 1000 = 86,400,000 ms, and currentMillis moves forward by
        // exactly this amount on each loop pass.
        val oneDay = (24 * 60 * 60 * 1000).toLong()

        // 57 days: 28 before today, today and 28 after
        var currentMillis = todayMillis - oneDay * 28

        // Finished days are fetched once for the whole window, from 28 days before today up to 28
        // days after, instead of once per slot.
        val finishedDays = db.getBraraVikDaysBetween(currentMillis, todayMillis + oneDay * 28)
        val profile = db.getUserProfile()

        var i = 0
        // Each pass adds exactly one CalendarDay, so the list always holds 57 entries in date
        // order, starting with the oldest.
        while (i < 57) {
            var finished = false
            for (finishedDay in finishedDays) {
                // The stored date goes through the same e_2.A call as todayMillis, so both sides
                // of this equality are produced the same way.
                if (e_2.A(finishedDay.date) == currentMillis) {
                    finished = true
                    break
                }
            }
            // A finished day takes precedence over the weekly schedule: it is added with the
            // second flag false and the third true, whatever the profile says.
            if (finished) {
                days.add(CalendarDay(currentMillis, false, true))
            } else {
                val c = Calendar.getInstance()
                c.timeInMillis = currentMillis
                val dayOfWeek = c.get(Calendar.DAY_OF_WEEK)

                val wt = profile.mapWorkoutWeekTime
                // A slot is selected when mapWorkoutWeekTime has an entry for its weekday name
                // whose value is not -1. A missing key or -1 leaves it unselected; for example,
                // with only MONDAY set, every unfinished Monday slot is true.
                val selected = (wt["SUNDAY"] != null && wt["SUNDAY"] != -1L && dayOfWeek == Calendar.SUNDAY) ||
                        (wt["MONDAY"] != null && wt["MONDAY"] != -1L && dayOfWeek == Calendar.MONDAY) ||
                        (wt["TUESDAY"] != null && wt["TUESDAY"] != -1L && dayOfWeek == Calendar.TUESDAY) ||
                        (wt["WEDNESDAY"] != null && wt["WEDNESDAY"] != -1L && dayOfWeek == Calendar.WEDNESDAY) ||
                        (wt["THURSDAY"] != null && wt["THURSDAY"] != -1L && dayOfWeek == Calendar.THURSDAY) ||
                        (wt["FRIDAY"] != null && wt["FRIDAY"] != -1L && dayOfWeek == Calendar.FRIDAY) ||
                        (wt["SATURDAY"] != null && wt["SATURDAY"] != -1L && dayOfWeek == Calendar.SATURDAY)

                days.add(CalendarDay(currentMillis, selected, false))
            }
            currentMillis += oneDay
            i++
        }
        // The whole list is replaced at once rather than edited in place.
        calendarDays.value = days
    }

    fun duplicatePlan(workoutPlan: WorkoutPlan) {
        val db = workoutFragmentRepository.dbHelper

        // Every plan is scanned, so the new copy number is one above the highest number already in
        // use for this base name.
        val allPlans = db.listAll_WorkoutPlan

        val copySuffix = application.getString(R.string.copy_suffix)
        // Strip an existing copy suffix so copies of copies are numbered from the original name
        val nameWithoutSuffix = workoutPlan.name.replace(
            Regex(" \\($copySuffix( \\d+)?\\)$"),
            ""
        )

        var maxCopyNumber = 0
        for (plan in allPlans) {
            // Example with the suffix "copy": for "Push", the existing names "Push (copy)" and
            // "Push (copy 3)" yield 1 and 3. maxCopyNumber ends at 3 and the copy is named "Push
            // (copy 4)". With no matching copies it stays 0 and the name is "Push (copy)".
            if (plan.name.startsWith(nameWithoutSuffix)) {
                val numberPart =
                    plan.name.substring(nameWithoutSuffix.length).trim()
                if (numberPart.matches(Regex("\\($copySuffix( \\d+)?\\)"))) {
                    if (numberPart.contains(" ")) {
                        // For "(copy 3)", dropping every non-digit leaves "3". A match with no
                        // space, such as "(copy)", counts as copy 1.
                        val num: Int = numberPart.replace(Regex("\\D"), "").toInt()
                        maxCopyNumber = max(maxCopyNumber, num)
                    } else {
                        maxCopyNumber = max(maxCopyNumber, 1)
                    }
                }
            }
        }

        val newName: String

        if (maxCopyNumber == 0) {
            newName= "$nameWithoutSuffix ($copySuffix)"
        } else {
            newName= "$nameWithoutSuffix ($copySuffix ${maxCopyNumber + 1})"
        }

        // The copy takes the current time in millis, the computed name, and the source's details
        // and tag. The id used to link its days comes back from changeData.
        val newWorkoutPlan = WorkoutPlan(
            "",
            System.currentTimeMillis(),
            newName,
            workoutPlan.details,
            workoutPlan.tag_app_workout
        )

        // The plan must be saved before its days, because each copied day is linked to the id this
        // call returns.
        val newPlanId = db.changeData(newWorkoutPlan)

        val planWorkoutDays = db.getListWorkoutDay(workoutPlan.id)
        for (day in planWorkoutDays) {
            val newWorkoutDay = WorkoutDay(
                "",
                newPlanId,
                day.name,
                day.exercise_count,
                day.last_workout,
                day.date,
                day.tag_app_color,
                day.isSun,
                day.isMon,
                day.isTue,
                day.isWed,
                day.isThu,
                day.isFri,
                day.isSat
            )
            // Each day is saved before its exercises so that they can point at newDayId.
            val newDayId = db.changeData(newWorkoutDay)

            val workoutExercises = db.getListWorkoutExercise(day.id)
            for (e in workoutExercises) {
                // Each exercise loaded for the source day has its id cleared and its day id
                // pointed at the copied day before it is saved.
                e.id = ""
                e.id_workout_day = newDayId

                db.saveWorkoutExercise(e)
            }
        }
    }

    fun loadHomeData() {
        val plan: EvroTixPlan? = evroTixRepository.database
            .getCurrentEvroTixPlan()
        // Progress and customPlan change only when a current plan exists. Otherwise they keep
        // their earlier values, and only the calendar and goal label are refreshed.
        if (plan != null) {
            val phases = evroTixRepository.getEvroTixPhases(plan.id)
            var daysTotalCompleted = 0
            var daysTotalSize = 0
            for (p in phases) {
                val days = evroTixRepository.getEvroTixDays(p.id)
                daysTotalSize += days.size
                val completeds: MutableList<EvroTixDay> = ArrayList()
                for (day in days) {
                    // Cancelled days count as done, just like completed ones. For example, 3 done
                    // out of 8 days across all phases gives 3 / 8 × 100 = 37.5, which truncates to
                    // 37.
                    if (day.workoutStatus == "COMPLETED" ||
                        day.workoutStatus == "CANCEL"
                    ) {
                        completeds.add(day)
                    }
                }
                daysTotalCompleted += completeds.size
            }
            // With no days at all, 0f / 0 is NaN, and Kotlin's toInt turns NaN into 0.
            progress.value =
                (daysTotalCompleted.toFloat() / daysTotalSize * 100.0f).toInt()
            customPlan.value  = plan
        }
        loadCalendarDays()

        val c = workoutFragmentRepository.context
        val profile: UserProfile = workoutFragmentRepository.dbHelper.getUserProfile()
        val goal = profile.workoutGoal
        val goalLabel: String?
        if ("LOSE_WEIGHT" == goal) {
            goalLabel = c.getString(R.string.label_goal_lose_weight)
        } else if ("TONE_MUSCLE" == goal) {
            goalLabel = c.getString(R.string.label_goal_tone_muscle)
        } else {
            goalLabel = c.getString(R.string.label_goal_build_muscle)
        }

        this.goalLabel.value = goalLabel
    }

}

/*
 * Builds the rows of a draggable RecyclerView list of workout days. Each row shows the day's name,
 * up to four coloured muscle-group cards or a single colour card, an estimated duration, a calorie
 * figure from GymAppUtils, the exercise count and the last workout date. Remote Config supplies
 * the free item limit and a users type (DEFAULT, V1 or V2). The users type decides whether a row
 * gets a lock card and, through getItemViewType, which holder variant is built. Dragging reorders
 * workoutDays, saves the whole list through the activity, then reloads it from there and copies it
 * back in.
 */
package app.workout.exercises

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.recycler.BaseAdapter2
import app.recycler.BaseViewHolder
import app.calendar.util.GymAppUtils
import androidx.core.content.ContextCompat.getColor
import app.db.DatabaseHelper
import app.model4.DayOfWeekModel
import app.billing2.AppHelpers.readLongPref
import app.ui.actions.ClickDispatcher
import app.util4.AppUtils
import com.bumptech.glide.e_2
import com.google.android.gms.internal.ads.a_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v1.model.Exercicio
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.workoutDayList.WorkoutDayListActivity
import java.util.Calendar
import java.util.Locale

/**
 * workoutDays and muscleGroups are read with the same position in onBindViewHolder, so
 * muscleGroups needs at least as many entries as workoutDays. activity must be non-null whenever a
 * row is dragged, and context must be non-null whenever a row is bound.
 */
class WorkoutDayAdapter(
    var workoutDays: ArrayList<WorkoutDay>,
    var muscleGroups: ArrayList<DayOfWeekModel>, // Lista de grupos músculares
    var context: WorkoutDayListActivity?,
    @JvmField var activity: WorkoutDayListActivity?
) : BaseAdapter2(),
    DraggableItemAdapter<BaseViewHolder> {


    /**
     * Both view types inflate the same layout. They differ only in the boolean handed to
     * WorkoutDayViewHolder, and getItemViewType returns the vertical type only for V2 rows past
     * the free limit.
     */
    private val freeUserVerticalItemViewType = 1
    private val freeUserHorizontalItemViewType = 0



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val v = a_2.f(parent, R.layout.workout_day_basic_item, parent, false)

        // Only freeUserVerticalItemViewType gets true; every other view type, including an
        // unexpected one, gets false.
        return if (viewType == freeUserVerticalItemViewType) WorkoutDayViewHolder(
            this,
            v,
            true
        )
            else WorkoutDayViewHolder(this, v, false)

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates WorkoutDayViewHolder.
        val viewHolder = holder as WorkoutDayViewHolder
        viewHolder.setIsRecyclable(true)
        val workoutDay = workoutDays[position]
        val exercises: String

        // Chooses the word after the count in the summary: the noExercise text for 0, the singular
        // for 1, and the plural for any other count, including a negative one. The last two are
        // lower-cased in the default locale.
        if (workoutDay.exercise_count == 0) {

            exercises = context!!.getString(R.string.noExercise)

        } else if (workoutDay.exercise_count == 1) {

            exercises = context!!.getString(R.string.exercicio).lowercase(Locale.getDefault())

        } else {
            exercises = context!!.getString(R.string.exercicios).lowercase(Locale.getDefault())
        }


        val workoutName = workoutDay.name
        viewHolder.nameText.text = workoutName


        // Holders are reused, so all four cards and the colour card are hidden first and each
        // branch below shows only the cards it binds.
        viewHolder.muscleGroupCard1.visibility = View.GONE
        viewHolder.muscleGroupCard2.visibility = View.GONE
        viewHolder.muscleGroupCard3.visibility = View.GONE
        viewHolder.muscleGroupCard4.visibility = View.GONE
        viewHolder.dayColorCard.visibility = View.GONE

        // Carregar grupo muscular específico do dia na posição atual
        if (muscleGroups[position].getDayOfWeekList().size > 4) {
            // With more than four groups, only the first three are shown, on cards 4, 3 and 2.
            // Card 1 gets -1, which bindMuscleGroup renders with the fallback colour and a "..."
            // label. For example, groups [0,1,2,3,4] show Core, Back and Glutes plus "...".
            bindMuscleGroup(-1, viewHolder.muscleGroupCard1, viewHolder.muscleGroupText1)
            bindMuscleGroup(
                muscleGroups[position].getDayOfWeekList()[0],
                viewHolder.muscleGroupCard4,
                viewHolder.muscleGroupText4
            )
            bindMuscleGroup(
                muscleGroups[position].getDayOfWeekList()[1],
                viewHolder.muscleGroupCard3,
                viewHolder.muscleGroupText3
            )
            bindMuscleGroup(
                muscleGroups[position].getDayOfWeekList()[2],
                viewHolder.muscleGroupCard2,
                viewHolder.muscleGroupText2
            )
        } else {
            // With exactly 4 groups, the fourth goes to card 1 and the first three fill cards 4,
            // 3, 2.
            if (muscleGroups[position].getDayOfWeekList().size == 4) {
                bindMuscleGroup(
                    muscleGroups[position].getDayOfWeekList()[3],
                    viewHolder.muscleGroupCard1,
                    viewHolder.muscleGroupText1
                )
                bindMuscleGroup(
                    muscleGroups[position].getDayOfWeekList()[0],
                    viewHolder.muscleGroupCard4,
                    viewHolder.muscleGroupText4
                )
                bindMuscleGroup(
                    muscleGroups[position].getDayOfWeekList()[1],
                    viewHolder.muscleGroupCard3,
                    viewHolder.muscleGroupText3
                )
                bindMuscleGroup(
                    muscleGroups[position].getDayOfWeekList()[2],
                    viewHolder.muscleGroupCard2,
                    viewHolder.muscleGroupText2
                )
            } else if (muscleGroups[position].getDayOfWeekList().size == 3) {
                // Three groups fill cards 3, 2 and 1 in list order and leave card 4 hidden. Two
                // groups use cards 2 and 1, and one group uses card 1.
                bindMuscleGroup(
                    muscleGroups[position].getDayOfWeekList()[0],
                    viewHolder.muscleGroupCard3,
                    viewHolder.muscleGroupText3
                )
                bindMuscleGroup(
                    muscleGroups[position].getDayOfWeekList()[1],
                    viewHolder.muscleGroupCard2,
                    viewHolder.muscleGroupText2
                )
                bindMuscleGroup(
                    muscleGroups[position].getDayOfWeekList()[2],
                    viewHolder.muscleGroupCard1,
                    viewHolder.muscleGroupText1
                )
                viewHolder.dayColorCard.visibility = View.GONE
            } else if (muscleGroups[position].getDayOfWeekList().size == 2) {
                bindMuscleGroup(
                    muscleGroups[position].getDayOfWeekList()[0],
                    viewHolder.muscleGroupCard2,
                    viewHolder.muscleGroupText2
                )
                bindMuscleGroup(
                    muscleGroups[position].getDayOfWeekList()[1],
                    viewHolder.muscleGroupCard1,
                    viewHolder.muscleGroupText1
                )
                viewHolder.dayColorCard.visibility = View.GONE
            } else if (muscleGroups[position].getDayOfWeekList().size == 1) {
                bindMuscleGroup(
                    muscleGroups[position].getDayOfWeekList()[0],
                    viewHolder.muscleGroupCard1,
                    viewHolder.muscleGroupText1
                )
                viewHolder.dayColorCard.visibility = View.GONE
            } else if (muscleGroups[position].getDayOfWeekList().size == 0) {
                // The colour card is shown only when a day has no muscle groups.
                viewHolder.dayColorCard.visibility = View.VISIBLE
                // A tag_app_color below 10 takes its colour from AppUtils.getDayColorResId. A
                // larger value is itself used as a colour resource id.
                if (workoutDay.tag_app_color < 10) {
                    val dayColor = AppUtils.getDayColorResId(context!!)
                    viewHolder.dayColorCard.setCardBackgroundColor(getColor(context!!, dayColor))
                } else {
                    try{
                        viewHolder.dayColorCard.setCardBackgroundColor(getColor(context!!, workoutDay.tag_app_color))
                    }catch (t: Throwable){
                        // An id that does not resolve throws Resources.NotFoundException and gets
                        // the fixed colour id below instead. Any other throwable is rethrown
                        // unchanged.
                        if(t is Resources.NotFoundException){
                            viewHolder.dayColorCard.setCardBackgroundColor(getColor(context!!, 2131100398))
                        } else {
                            throw t
                        }
                    }

                }
            }
        }


        var totalTimeMinutes = 0 // Tempo total em minutos
        // The result of calculateTotalTime is truncated to Int and shown as kcal; zero or a
        // negative value shows "- kcal". A new DatabaseHelper is built on every bind.
        val totalCalories = GymAppUtils.calculateTotalTime(DatabaseHelper(context!!).getListWorkoutExercise(workoutDay.id)).toInt()

        if(totalCalories <= 0){
            viewHolder.caloriesText.text = "- kcal"
        }else{
            viewHolder.caloriesText.text = "$totalCalories kcal"

        }


        // Estimates a day's length in whole minutes. Each exercise adds its working time, chosen
        // by type_serie, plus its rest. Rest is the series count times rest_time seconds, or 60 s
        // per series when rest_time is 0 or less.
        fun getTotalTime(workouts: ArrayList<WorkoutExercise>): Float {
            val averageTimePerRep = 4 // Tempo médio por repetição em segundos

            val totalWorkoutTime =
                workouts.fold(0f) { acc, workout ->
                    val totalSetTime = when {

                        // Rep types count 4 s per rep in value1. The seconds type adds value1 as
                        // is, and the minutes type adds value1 times 60. A series with value1 of 0
                        // or less adds nothing in these four types.
                        workout.type_serie == Exercicio.TIPO_UNIDADE_CARGA_REP ->
                            WorkoutExerciseSerie.getListSeries(workout.list_series).fold(0f) { setAcc, set ->
                                if (set.value1 > 0) setAcc + (set.value1 * averageTimePerRep) else setAcc
                            }

                        workout.type_serie == Exercicio.TIPO_UNIDADE_REP ->
                            WorkoutExerciseSerie.getListSeries(workout.list_series).fold(0f) { setAcc, set ->
                                if (set.value1 > 0) setAcc + (set.value1 * averageTimePerRep) else setAcc
                            }

                        workout.type_serie == Exercicio.TIPO_UNIDADE_TEMPO_SEG ->
                            WorkoutExerciseSerie.getListSeries(workout.list_series).fold(0f) { setAcc, set ->
                                if (set.value1 > 0) setAcc + set.value1 else setAcc
                            }

                        workout.type_serie == Exercicio.TIPO_UNIDADE_TEMPO_MIN ->
                            WorkoutExerciseSerie.getListSeries(workout.list_series).fold(0f) { setAcc, set ->
                                if (set.value1 > 0) setAcc + (set.value1 * 60) else setAcc
                            }

                        // The load-only type ignores value1 and counts 30 s per series. An unknown
                        // type adds no working time but still adds rest.
                        workout.type_serie == Exercicio.TIPO_UNIDADE_CARGA -> {
                            val secondsPerSet = 30 // Tempo aproximado por série
                            (WorkoutExerciseSerie.getListSeries(workout.list_series).size * secondsPerSet).toFloat()
                        }

                        else -> 0f
                    }

                    val totalSeries = WorkoutExerciseSerie.getListSeries(workout.list_series).size

                    val timeByInterval2:Float =if(workout.rest_time <= 0){
                        (totalSeries * 60).toFloat()
                    }else{
                        (totalSeries * workout.rest_time).toFloat()
                    }

                    val totalIntervalTime = timeByInterval2

                    acc + totalSetTime + totalIntervalTime
                }

            // Worked example: one rep exercise with 3 series of 10 reps and rest_time 90 gives 120
            // + 270 = 390 s, and 390 / 60 = 6.5 truncates to 6 min.
            return (totalWorkoutTime / 60).toInt().toFloat()
        }

        val databaseHelper = DatabaseHelper(context!!)
        // An empty result from the first query becomes a new empty ArrayList. Otherwise the list
        // is taken from a second call to getListWorkoutExercise.
        val workoutExercises: ArrayList<WorkoutExercise> =
            if (databaseHelper.getListWorkoutExercise(workoutDay.id).isEmpty()) ArrayList()
            else databaseHelper.getListWorkoutExercise(workoutDay.id)

        totalTimeMinutes = getTotalTime(workoutExercises).toInt()

        val txtKcal = if(totalCalories > 0) "$totalCalories kcal" else "- kcal"

        // For example, 6 min, 3 exercises and 250 kcal give "6 min • 3 <plural label> • 250 kcal".
        // The kcal part follows the same "- kcal" rule as caloriesText.
        val duracaoText = "$totalTimeMinutes min" + " • " + workoutDay.exercise_count.toString() + " $exercises • $txtKcal"

        viewHolder.summaryText.text = duracaoText

        // Exibir última data do treino
        if (workoutDay.last_workout != -1L) {
            viewHolder.lastWorkoutText.visibility = View.VISIBLE
            val workoutDate = e_2.m(workoutDay.last_workout)
            viewHolder.lastWorkoutText.text = context!!.getString(R.string.lastWorkoutDate, workoutDate)
        } else {
            viewHolder.lastWorkoutText.visibility = View.GONE
        }

        // Action 0 of WorkoutItemClickListener opens WorkoutExerciseListActivity for this day
        // through activity. Listeners are set again on every bind because holders are reused
        // across positions.
        val workoutClickListener = WorkoutItemClickListener(this, workoutDay, 0)
        viewHolder.itemContainer.setOnClickListener(workoutClickListener)
        viewHolder.actionButton.setOnClickListener(AssistantActionClickListener(this, viewHolder, workoutDay, 0))
        viewHolder.itemContainer.setOnLongClickListener(NoOpLongClickListener())


        // Exibir texto de lock quando o número do item for maior que o limite
        val configCardTitle = FirebaseRemoteConfig.getInstance().getString("workout_day_block_limit_free_card_title")
        val configCardDescription = FirebaseRemoteConfig.getInstance().getString("workout_day_block_limit_free_card_description")
        val configCardCtaTitle = FirebaseRemoteConfig.getInstance().getString("workout_day_block_limit_free_cta_title")
        val usersType = FirebaseRemoteConfig.getInstance().getString("workout_day_block_limit_free_users_type")



        var lContext = viewHolder.muscleGroupCard1.context

        // maxFreeItemCount is the remote limit minus one, counted as a zero-based position. For
        // example, a limit of 3 gives 2, and getItemViewType treats positions above 2 as past the
        // limit. With the key unset, getLong yields 0, so this becomes -1.
        val remoteLimit = getRemoteLimit()
        val maxFreeItemCount = (remoteLimit - 1).toInt()

        // All three lock texts start as the string under limit_workout_day_key. They are
        // overwritten with the card title, description and CTA keys only when a V1 or V2 branch
        // shows the lock card.
        val configCardSubtitle = FirebaseRemoteConfig.getInstance().getString("limit_workout_day_key")
        viewHolder.lockTitleText.text = configCardSubtitle

        val configCardDescription2 = FirebaseRemoteConfig.getInstance().getString("limit_workout_day_key")
        viewHolder.lockDescriptionText.text = configCardDescription2

        val configCardCtaTitle2 = FirebaseRemoteConfig.getInstance().getString("limit_workout_day_key")
        viewHolder.lockCtaText.text = configCardCtaTitle2


        // DEFAULT always hides the lock card. A users type other than the three listed sets no
        // lock-card visibility in this bind.
        when(usersType){
            "DEFAULT" -> {
                viewHolder.lockCard.visibility = View.GONE
            }
            "V1" -> {

                // V1 locks only when the list has reached the limit and this row is the last one,
                // at or past maxFreeItemCount. For example, a limit of 3 with 4 days locks
                // position 3 only, and a limit of 3 with 2 days locks nothing.
                if(workoutDays.size >= remoteLimit){

                    val dataAtivacao = lContext.readLongPref(0, "data_codigo_ativacao", -1L)
                    val dataAtual = Calendar.getInstance().timeInMillis
                    val sharedPower = lContext.getSharedPreferences(lContext.packageName, Context.MODE_PRIVATE)

                    // The user check passes when neither isLifetimePro nor isPRO is set and the
                    // activation time is not after now. An unset activation time reads -1, which
                    // always passes.
                    if ((position >= maxFreeItemCount && position == workoutDays.size - 1) && (dataAtual >= dataAtivacao && !sharedPower.getBoolean("isLifetimePro", false) && !sharedPower.getBoolean("isPRO", false))
                    ) {

                        viewHolder.lockTitleText.text = configCardTitle
                        viewHolder.lockDescriptionText.text = configCardDescription
                        viewHolder.lockCtaText.text = configCardCtaTitle


                        viewHolder.lockCard.visibility = View.VISIBLE

                        viewHolder.lockCard.setOnClickListener(ClickDispatcher(
                            lContext, 23))


                    }else{

                        viewHolder.lockCard.visibility = View.GONE

                    }
                }else{
                    viewHolder.lockCard.visibility = View.GONE

                }


            }
            "V2" ->{

                // V2 locks exactly the row at maxFreeItemCount, and only when more rows follow it.
                // For example, a limit of 3 with 4 days locks position 2 because 3 > 2, while a
                // limit of 3 with 3 days locks nothing.
                if(position == maxFreeItemCount && workoutDays.size-1 > maxFreeItemCount){

                    val dataAtivacao = lContext.readLongPref(0, "data_codigo_ativacao", -1L)

                    val dataAtual = Calendar.getInstance().timeInMillis

                    val sharedPower = lContext.getSharedPreferences(lContext.packageName, Context.MODE_PRIVATE)
                    if (dataAtual >= dataAtivacao && !sharedPower.getBoolean("isLifetimePro", false) && !sharedPower.getBoolean("isPRO", false)
                    ) {
                        viewHolder.lockTitleText.text = configCardTitle
                        viewHolder.lockDescriptionText.text = configCardDescription
                        viewHolder.lockCtaText.text = configCardCtaTitle
                        viewHolder.lockCard.visibility = View.VISIBLE

                        // The card and its secondary button share WorkoutHostClickListener and are
                        // told apart only by the action number, 0 or 1.
                        viewHolder.lockCard.setOnClickListener(
                            WorkoutHostClickListener(this, 0))


                        val hostListener = WorkoutHostClickListener(this, 1)
                        viewHolder.lockSecondaryButton.setOnClickListener(hostListener)


                    }else{

                        viewHolder.lockCard.visibility = View.GONE

                    }
                }else{
                    viewHolder.lockCard.visibility = View.GONE

                }
            }

        }


    }

    /**
     * Makes the card visible, then maps muscle-group codes 0 to 6 to a colour and a label string.
     * Any other code, such as the -1 used for overflow, gets the Shoulder colour and the text
     * "...". Callers hide unused cards first because this method never sets GONE.
     */
    fun bindMuscleGroup(muscleGroup: Int, cardView: CardView, textView: TextView) {
        cardView.visibility = View.VISIBLE
        when (muscleGroup) {
            0 -> {
                cardView.setCardBackgroundColor(getColor(context!!, R.color.Core))
                textView.text = context!!.getString(R.string.muscleGroupCore)
            }

            1 -> {
                cardView.setCardBackgroundColor(
                    getColor(
                        context!!,
                        R.color.Back
                    )
                )
                textView.text = context!!.getString(R.string.muscleGroupBack)
            }

            2 -> {
                cardView.setCardBackgroundColor(
                    getColor(
                        context!!,
                        R.color.Glutes
                    )
                )
                textView.text = context!!.getString(R.string.muscleGroupGlute)
            }

            3 -> {
                cardView.setCardBackgroundColor(
                    getColor(
                        context!!,
                        R.color.Abdomen
                    )
                )
                textView.text = context!!.getString(R.string.muscleGroupAbdomen)
            }

            4 -> {
                cardView.setCardBackgroundColor(
                    getColor(
                        context!!,
                        R.color.Arm
                    )
                )
                textView.text = context!!.getString(R.string.muscleGroupArm)
            }

            5 -> {
                cardView.setCardBackgroundColor(
                    getColor(
                        context!!,
                        R.color.Chest
                    )
                )
                textView.text = context!!.getString(R.string.muscleGroupChest)
            }

            6 -> {
                cardView.setCardBackgroundColor(
                    getColor(
                        context!!,
                        R.color.Leg
                    )
                )
                textView.text = context!!.getString(R.string.muscleGroupLegs)
            }

            else -> { // Caso o grupo muscular não seja reconhecido
                cardView.setCardBackgroundColor(
                    getColor(
                        context!!,
                        R.color.Shoulder
                    )
                )
                textView.text = "..."
            }
        }
    }


    override fun getItemCount(): Int {

        return workoutDays.size
    }

    /**
     * Stable ids come from each day's date, so two days with the same date share an id.
     */
    override fun getItemId(position: Int): Long {

        return workoutDays[position].date
    }

    /**
     * Reorders the local list and announces the move, then saves the full reordered list with
     * insertWorkoutDays. It logs the drag to both loggers and reloads the activity's list before a
     * full refresh. activity must be non-null, or the !! throws.
     */
    override fun onMoveItem(fromPosition: Int, toPosition: Int) {
        val movedDay = workoutDays[fromPosition]
        workoutDays.removeAt(fromPosition)
        workoutDays.add(toPosition, movedDay)
        notifyItemMoved(fromPosition, toPosition)

        val helper = activity!!.workoutDatabase
        helper.insertWorkoutDays(workoutDays)

        val eventTracker = activity!!.eventLogger
        eventTracker.registerSimpleEvent("drag_position_exercise")

        activity!!.eventTracker.logEvent("drag_position_exercise")
        activity!!.reloadWorkoutDays()

        // The reloaded list is copied by index into activity.adapter.workoutDays. Indexed
        // assignment never grows a list, so the adapter's list needs at least as many entries as
        // the reloaded one, or it throws IndexOutOfBoundsException.
        for (workoutDayIndex in 0 until activity!!.workoutDays!!.size) {
            val temp = activity!!.workoutDays!![workoutDayIndex]
            activity!!.adapter.workoutDays[workoutDayIndex] = temp
        }

        activity!!.adapter.notifyDataSetChanged()
    }

    // Any row can be dragged from anywhere on it and dropped at any position; the list is redrawn
    // when a drag starts and ends.
    override fun onCheckCanStartDrag(holder: BaseViewHolder, position: Int, x: Int, y: Int): Boolean = true

    override fun onGetItemDraggableRange(holder: BaseViewHolder, position: Int): ItemDraggableRange? = null

    override fun onCheckCanDrop(draggingPosition: Int, dropPosition: Int): Boolean = true

    override fun onItemDragStarted(position: Int) = notifyDataSetChanged()

    override fun onItemDragFinished(fromPosition: Int, toPosition: Int, result: Boolean) = notifyDataSetChanged()

    /**
     * Returning true lets RecyclerView recycle the holder even while it has transient state.
     */
    override fun onFailedToRecycleView(holder: BaseViewHolder): Boolean {
        val workoutDayViewHolder = holder as WorkoutDayViewHolder

        return true
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        val workoutDayViewHolder = holder as WorkoutDayViewHolder


    }



    /**
     * Returns the vertical type only for V2 rows past maxFreeItemCount, and only when the user
     * check used in onBindViewHolder also passes. For example, with a limit of 3 and a free user,
     * positions 0 to 2 are horizontal and position 3 onward is vertical.
     */
    override fun getItemViewType(position: Int): Int {


        val maxFreeItemCount = (getRemoteLimit() - 1).toInt()
        val usersType = FirebaseRemoteConfig.getInstance().getString("workout_day_block_limit_free_users_type")




        if(position > maxFreeItemCount){

            if(usersType == "V2"){
                // Here the activation time is read directly from the SharedPreferences file named
                // after the package, with -1 when it is missing.
                val dataAtivacao = context!!.getSharedPreferences(context!!.packageName, Context.MODE_PRIVATE).getLong("data_codigo_ativacao",-1)
                val dataAtual = Calendar.getInstance().timeInMillis

                val sharedPower2 = context!!.getSharedPreferences(context!!.packageName, Context.MODE_PRIVATE)
                return if (dataAtual >= dataAtivacao && !sharedPower2.getBoolean("isLifetimePro", false) && !sharedPower2.getBoolean("isPRO", false)
                ) {
                    freeUserVerticalItemViewType

                }else{
                    freeUserHorizontalItemViewType

                }

            }

        }

        return freeUserHorizontalItemViewType
    }

    /**
     * Reads the free item limit. The same Remote Config key also supplies the default lock texts
     * in onBindViewHolder.
     */
    private fun getRemoteLimit(): Long {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        return remoteConfig.getLong("limit_workout_day_key")
    }

}

/*
 * Shows a list in one of two modes fixed by the constructor: workout phases, or the exercises of a
 * workout. In phase mode each EvroTixPhase becomes an ExerciseItem. Its icon, done flag and colors
 * come from comparing phasePosition with the shared fields currentPosition and lastPosition. In
 * exercise mode each WorkoutExerciseModel row gets its card color from currentPosition, its iconB
 * visibility from lastPosition, and an image loaded through Glide with host as the Context.
 * Callers change items or the two position fields and then trigger a rebind; the adapter reads
 * them on every bind.
 */
package app.evrotix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixPhase
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo
import app.billing2.AppHelpers
import app.workout.ui4.AddButtonViewHolder
import m1.h_2
import u2.L_2
import u2.l0_2
import app.util6.WorkoutUtils.loadExerciseImage
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.viewModel.EvroTixViewModel

/**
 * Adapter with two modes chosen at construction: phases bound to a EvroTixViewModel host, or
 * exercises bound to a Context host. The mode is fixed per instance.
 */
class PhaseAdapter() : L_2() {
    /**
     * The bind code casts every element without checking, so phase mode needs only EvroTixPhase
     * and exercise mode only WorkoutExerciseModel; any other element throws ClassCastException.
     */
    var items: ArrayList<Any> = ArrayList()
    /**
     * Must be set before the first bind. Exercise mode casts it to Context, and phase mode casts
     * it to EvroTixViewModel, so a wrong type throws ClassCastException.
     */
    lateinit var host: Any
    /**
     * Phase mode compares this with each phase's phasePosition, while exercise mode compares it
     * with the row's adapter position. The same field therefore means a different kind of index in
     * each mode.
     */
    var currentPosition = 0
    /**
     * Phase mode compares this with phasePosition to pick the blue colors. Exercise mode compares
     * it with the last index of the row's listSeries.
     */
    var lastPosition = 0
    // 0: phases bound to the view model, otherwise exercises bound to a Context host
    private var viewType = 1

    /**
     * The no-argument constructor leaves viewType at 1 and host unset, so exercise-mode callers
     * must assign host themselves. This one also starts both positions at -1.
     */
    constructor(viewModel: EvroTixViewModel): this() {
        viewType = 0
        this.host = viewModel
        currentPosition = -1
        lastPosition = -1
    }

    /**
     * This branches on the instance mode in this.viewType, not on the viewType parameter it
     * shadows.
     */
    override fun F(parent: ViewGroup, viewType: Int): l0_2 {
        when (this.viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_phase, parent, false)
                return PhaseViewHolder(this@PhaseAdapter, view)
            }
            else ->{
                // Exercise rows keep their card and icon views on the holder, so the binding
                // branch below can use them without another lookup.
                val v = com.google.android.gms.internal.ads.a_2.f(parent, R.layout.item_workout_resume_exercise, parent, false)
                return AddButtonViewHolder(v).apply {
                    card = v.findViewById(R.id.item)
                    iconA = v.findViewById(R.id.iconA)
                    iconB = v.findViewById(R.id.iconB)
                }
            }
        }
    }

    /**
     * Both branches return items.size, so the count is the same in either mode.
     */
    override fun r(): Int {
        when(viewType){
            0 -> return items.size
            else -> return items.size
        }
    }

    override fun D(holder: l0_2, position: Int) {
        when(viewType){
            0 -> {
                (holder as PhaseViewHolder).binding.let { binding ->
                    val phase = items[position] as EvroTixPhase
                    // Phase 3 with currentPosition 3 gets ic_check_circle and a false flag. Phase
                    // 1 gets ic_check and true. Phase 5 gets no icon and false. The fifth argument
                    // keeps only the digits of period before converting them.
                    val item = ExerciseItem(
                        phase.id,
                        phase.phasePosition < holder.adapter.currentPosition,
                        phase.name,
                        phase.phasePosition,
                        kotlin.text.a_2.a(kotlin.text.t_2.R(phase.period.filter { it.isDigit() })),
                        when {
                            phase.phasePosition == holder.adapter.currentPosition -> {
                                h_2.getDrawable(holder.binding.root.context, R.drawable.ic_check_circle)
                            }
                            phase.phasePosition < holder.adapter.currentPosition -> {
                                h_2.getDrawable(holder.binding.root.context, R.drawable.ic_check)
                            }
                            else -> {
                                null
                            }
                        }
                    )

                    // Taken together, these branches give blue background with anotherBlue border
                    // exactly when phasePosition equals lastPosition, and green for every other
                    // phase. The subtitle is lightBlue only when the phase equals both
                    // currentPosition and lastPosition; otherwise it is white. With current 2 and
                    // last 2, phase 2 gets blue and lightBlue, phases 1 and 3 get green and white.
                    if (phase.phasePosition == holder.adapter.currentPosition && phase.phasePosition != holder.adapter.lastPosition) {
                        item.backgroundColor = h_2.getColor(binding.root.context,R.color.green)
                        item.borderColor = h_2.getColor(binding.root.context,R.color.green)
                        binding.subtitle.setTextColor(h_2.getColor(binding.root.context,R.color.white))
                    } else if (phase.phasePosition == holder.adapter.currentPosition && phase.phasePosition == holder.adapter.lastPosition) {
                        item.backgroundColor = h_2.getColor(binding.root.context,R.color.app_blue)
                        item.borderColor = h_2.getColor(binding.root.context,R.color.anotherBlue)
                        binding.subtitle.setTextColor(h_2.getColor(binding.root.context,R.color.lightBlue))
                    } else if (phase.phasePosition < holder.adapter.currentPosition && phase.phasePosition != holder.adapter.lastPosition) {
                        item.backgroundColor = h_2.getColor(binding.root.context,R.color.green)
                        item.borderColor = h_2.getColor(binding.root.context,R.color.green)
                        binding.subtitle.setTextColor(h_2.getColor(binding.root.context,R.color.white))
                    } else if (phase.phasePosition < holder.adapter.currentPosition && phase.phasePosition == holder.adapter.lastPosition) {
                        item.backgroundColor = h_2.getColor(binding.root.context,R.color.app_blue)
                        item.borderColor = h_2.getColor(binding.root.context,R.color.anotherBlue)
                        binding.subtitle.setTextColor(h_2.getColor(binding.root.context,R.color.white))
                    } else if (phase.phasePosition == holder.adapter.lastPosition) {
                        item.backgroundColor = h_2.getColor(binding.root.context,R.color.app_blue)
                        item.borderColor = h_2.getColor(binding.root.context,R.color.anotherBlue)
                        binding.subtitle.setTextColor(h_2.getColor(binding.root.context,R.color.white))
                    } else {
                        item.backgroundColor = h_2.getColor(binding.root.context,R.color.green)
                        item.borderColor = h_2.getColor(binding.root.context,R.color.green)
                        binding.subtitle.setTextColor(h_2.getColor(binding.root.context,R.color.white))
                    }
                    // The item goes to the binding only after its color fields are filled in
                    // above.
                    binding.setItem(item)
                    // Clicks in the row go to the view model, so host must be the
                    // EvroTixViewModel here.
                    binding.setPresenter((holder.adapter.host as EvroTixViewModel))
                }

            }
            else ->{
                // Exercise mode uses host as a Context for colors, Glide and image lookups, so
                // host must be a Context here.
                val data = items[position] as WorkoutExerciseModel
                (holder as AddButtonViewHolder).let { viewHolder ->

                    if(currentPosition == position){
                        // Only the row whose adapter position equals currentPosition gets
                        // app_blue; all others get primaryDarkColor.
                        holder.card.setCardBackgroundColor((host as Context).resources.getColor(R.color.app_blue))
                    }
                    else{
                        holder.card.setCardBackgroundColor((host as Context).resources.getColor(R.color.primaryDarkColor))
                    }

                    // && binds tighter than ||. With three series the last index is 2:
                    // lastPosition 3 shows iconB on every row, lastPosition 2 shows it only on
                    // rows before currentPosition, and lastPosition 1 hides it. An empty
                    // listSeries gives -1, so any lastPosition of 0 or more shows it.
                    if(lastPosition > data.listSeries.size - 1 || lastPosition == data.listSeries.size - 1 && currentPosition > position){
                        viewHolder.iconB.visibility = View.VISIBLE
                    }
                    else{
                        viewHolder.iconB.visibility = View.GONE
                    }

                    // User exercises load from the URI AppHelpers builds from their id, with a
                    // placeholder, and are cropped to fill.
                    if(data.objInfoExercise is UserExercise){
                        Glide.with((host as Context)).load(AppHelpers.getImageUri((host as Context),(data.objInfoExercise as UserExercise).id)).placeholder(
                                h_2.getDrawable((host as Context),R.drawable.ic_image_not_supported_white_24dp)).into(
                            holder.iconA)
                        holder.iconA.scaleType = ImageView.ScaleType.CENTER_CROP
                    }

                    else if(data.objInfoExercise is InternalExerciseInfo){
                        loadExerciseImage((data.objInfoExercise as InternalExerciseInfo), Glide.with((host as Context))).into(
                            holder.iconA)
                        holder.iconA.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
                }
            }
        }
    }
}

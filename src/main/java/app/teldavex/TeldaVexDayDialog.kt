/*
 * Shows a bottom sheet where the user picks other workout plans, then copies one workout day and
 * its exercises into each picked plan. The selection lives in the checked list of the
 * activity-scoped WorkoutPlansViewModel's plansLiveData. The adapter callback adds plans to that
 * list or removes them, the observer redraws the list, subtitle and button from it, and onDismiss
 * empties it. The plan and the day come from the arguments read in onCreate, so the dialog needs
 * both keys. The button writes a new day and copies of its exercises for each checked plan through
 * the repository, reloads the plans and closes the sheet.
 */
package app.teldavex

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import app.analytics2.EventTracker
import app.chronometer.ui.BottomSheetShowListener
import app.events2.AppEventTracker
import app.ui.sheet.setupBottomSheetWindow
import app.workout.exercises.WorkoutPlanAdapter
import app.workout.viewmodel.WorkoutPlansViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import com.galdeVik.pedro.gymWorkoutPlan.databinding.FragmentCopyDayBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TeldaVexDayDialog : BottomSheetDialogFragment() {

    /**
     * Shared with the host activity, so the checked list outlives this dialog's view and has to be
     * reset in onDismiss.
     */
    private val viewModel by activityViewModels<WorkoutPlansViewModel>()


    @Inject
    lateinit var registerFirebaseEvents: EventTracker
    @Inject
    lateinit var registerMetaEvents: AppEventTracker

    private var _binding: FragmentCopyDayBinding?=null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get()=_binding!!

    /**
     * Toggles a plan in the checked list: membership is tested with contains, so by equality, but
     * removal matches on id; writing the new value makes the observer redraw the selection.
     */
    val adapter by lazy {
        WorkoutPlanAdapter { model ->
            val data = viewModel.plansLiveData.value
            if(data?.getCheckedList()?.contains(model) == true){

                viewModel.plansLiveData.value = data?.copy(
                    checkedList = viewModel.plansLiveData.value!!.getCheckedList().filterNot { it.id == model.id }
                )
            }else {
                viewModel.plansLiveData.value = data?.copy(
                    checkedList = viewModel.plansLiveData.value!!.getCheckedList().plus(model)
                )
            }
        }
    }
    /**
     * Set from the arguments in onCreate; reading either one when the arguments were absent throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentWorkoutPlan:WorkoutPlan
    private lateinit var workoutDay:WorkoutDay

    override fun getTheme(): Int {
        return R.style.WorkoutDialogTheme
    }


    /** The @Inject fields, from the host's component (no annotation processor runs). */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        val root = (injection.f_2(this).a() as app.di.SubComponent).appModule
        registerFirebaseEvents = root.analyticsTracker.get() as EventTracker
        registerMetaEvents = root.preferenceRepository.get() as AppEventTracker
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key yields null, and the cast to a non-null type then throws.
            currentWorkoutPlan = it.getSerializable("CURRENT_WORKOUT_PLAN") as WorkoutPlan
            workoutDay = it.getSerializable("WORKOUT_DAY") as WorkoutDay
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val sheetContainer = dialog.behavior
        val window = setupBottomSheetWindow(dialog, sheetContainer)
        window?.setBackgroundDrawableResource(R.color.bottom_sheet_bg)

        dialog.setOnShowListener(BottomSheetShowListener(1))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentCopyDayBinding.inflate(inflater,container,false)

        return binding.root
    }

    override fun onDestroyView() {
        _binding=null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Empties the shared selection so that the next time the sheet opens, nothing is checked.
        viewModel.plansLiveData.value = viewModel.plansLiveData.value?.copy(
            checkedList = listOf()
        )
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerFirebaseEvents.registerSimpleEvent("copy_workout_day_screen")
        registerMetaEvents.logScreenEvent("copy_workout_day_screen")

        binding.helper.adapter = adapter

        viewModel.plansLiveData.observe(viewLifecycleOwner){
            // The plan being edited is left out, so this list never offers its own plan as a
            // target.
            val item_list = it.getWorkoutPlansMap().keys.filter { it.id!= currentWorkoutPlan.id }
            adapter.workoutPlans.clear()
            adapter.workoutPlans.addAll(item_list)
            adapter.notifyDataSetChanged()
            val selected_ids = it.getCheckedList().map { it.id }
            adapter.selectedIds.clear()
            adapter.selectedIds.addAll(selected_ids)
            adapter.notifyDataSetChanged()

            // Exactly one selection uses the singular string; any other count, 0 included, uses
            // the formatted string with the count.
            binding.extra.subtitle = if(it.getCheckedList().size==1){
                                        getString(R.string.selected_1_item)
                                    }else{
                                        getString(R.string.selected_x_item,it.getCheckedList().size)
                                    }
            if(it.getCheckedList().isNotEmpty()){
                binding.store.setButtonText(R.string.select_plan_copy_day)
            }else{
                binding.store.setButtonText(R.string.select_plan_copy)
            }

        }

        binding.extra.setNavigationOnClickListener {
            dismiss()
        }

        binding.store.setOnCompCtaClickListener {
            val data = viewModel.plansLiveData.value
            // An empty checked list only shows a toast, and nothing is written.
            if(data?.getCheckedList()?.isEmpty() == true){
                Toast.makeText(requireContext(), R.string.nothing_selected_error, Toast.LENGTH_SHORT).show()
            }else {
                // A copy: the day below is given the copies' ids and plans, while the screen's day keeps its own.
                val day = workoutDay.run { WorkoutDay(id, id_workout_plan, name, exercise_count, last_workout, date, tag_app_color, isSun, isMon, isTue, isWed, isThu, isFri, isSat) }
                viewModel.apply {
                    var copy_name = getString(R.string.copy_name)

                    // Keeps only the map entries whose plan key is checked, so each target plan
                    // comes paired with its existing days for the name check below.
                    val planWitDay = viewModel.plansLiveData.value?.getWorkoutPlansMap()?.filter { plan ->
                        viewModel.plansLiveData.value?.getCheckedList()?.contains(plan.key) == true
                    }

                    planWitDay?.forEach {
                        val workoutPlan = it.key
                        val workoutDays = it.value

                        // The exercises are read by the day's id before that id is emptied below.
                        val current_day_id = day.id
                        val exercises = evroTixRepository.database.getListWorkoutExercise(current_day_id)
                        // Turns the day into a new record for the target plan: empty id, the
                        // current time as date, last_workout of -1, and a name from nextCopyName
                        // when the target already has a day with the same name.
                        day.run {
                            id = ""
                            id_workout_plan = workoutPlan.id
                            date = System.currentTimeMillis()
                            last_workout = -1L
                            if (workoutDays.map {
                                    it.name
                                }.contains(day.name)) {
                                //day with same name
                                name = nextCopyName(day, copy_name)
                            }
                        }
                        // changeData returns the saved day's id; each copied exercise takes that
                        // id, and its own id is emptied before it is saved.
                        val day_id = evroTixRepository.database.changeData(day)
                        exercises.forEach {
                                it.id_workout_day = day_id
                                it.id = ""
                            evroTixRepository.database.saveWorkoutExercise(it)
                        }
                    }
                    // Runs once, after every target plan has been written.
                    loadPlans()
                }
               Toast.makeText(requireContext(), R.string.copied_successfully_day, Toast.LENGTH_SHORT).show()
                dismiss()
            }
        }
    }
}

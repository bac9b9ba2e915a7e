/*
 * Shows a dialog for creating or editing one exercise series, with one or two numeric fields laid
 * out by a series type read from the fragment arguments. The class wires its own injection:
 * generatedComponent builds a ComponentManager lazily, and onAttach wraps the context and pulls
 * two event trackers, which onCreateView then uses to log the screen. onCreateView inflates the
 * layout, checks that each required child exists, builds the binding, fills the fields from the
 * series and gives the three buttons SeriesDialogClickListener instances with codes 0, 1 and 2.
 * The binding is valid only from onCreateView to onDestroyView, and onStart resizes the dialog
 * window.
 */
package app.chronometer.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import app.billing2.AppHelpers
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.di.SubComponent
import app.events2.AppEventTracker
import app.url.UnitPreferences
import app.analytics.BottomLineChartBinding
import common.FragmentChecks
import components.GeneratedComponentHolder
import injection.ComponentManager
import injection.FragmentContextWrapper

class EditSeriesFragment : DialogFragment(), GeneratedComponentHolder {

    /**
     * Context returned by getContext; initializeComponentContext creates it once and it is reused
     * after that.
     */
    var componentContext: FragmentContextWrapper? = null
    /**
     * When true, getContext skips its early null return and still hands out the wrapper after the
     * host context is gone.
     */
    var disableGetContextFix = false
    /**
     * Volatile so that the double-checked locking in generatedComponent sees a manager written by
     * another thread.
     */
    @Volatile
    var componentManager: ComponentManager? = null
    val componentManagerLock = Any()
    /**
     * Keeps inject from assigning the trackers again when both onAttach overloads call it.
     */
    var injected = false

    /**
     * Set in onCreateView and cleared in onDestroyView; binding's !! throws if it is read outside
     * that span.
     */
    var _binding: BottomLineChartBinding? = null

    val binding get() = _binding!!

    /**
     * Read from the arguments; which of value1 and value2 gets shown depends on serieType.
     */
    var exerciseSerie : WorkoutExerciseSerie? = null
    /**
     * Stays 0 when there are no arguments, but becomes -1 when arguments exist without a
     * serieType, and -1 matches no branch of the when in onCreateView.
     */
    var serieType = 0
    var createSerie = false
    lateinit var registerFirebaseEvents: EventTracker
    lateinit var registerMetaEvents: AppEventTracker
    lateinit var resourceHelper: UnitPreferences
    var firstValue = 0f
    var secondValue = 0f

    /**
     * Builds the wrapper only on the first call, so later calls keep the context and flag captured
     * at the first attach.
     */
    fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentChecks.isGetContextFixDisabled(super.getContext())
        }
    }

    // Pulls the event trackers from the component once
    fun inject() {
        if (!injected) {
            injected = true
            // The cast chain requires the generated component to be both an
            // EditSeriesFragmentInjector and a SubComponent; if it is not, a ClassCastException is
            // thrown here.
            val appComponent = ((generatedComponent() as EditSeriesFragmentInjector) as SubComponent).appComponent
            registerFirebaseEvents = appComponent.firebaseEventsProvider.get() as EventTracker
            registerMetaEvents = appComponent.metaEventsProvider.get() as AppEventTracker
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the outer test avoids taking the lock once a manager exists, and
        // the inner test keeps two threads from each creating one.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Returns null while the fragment has no host context, unless the flag was set at the
        // first attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = android.support.v4.media.session.a_2.s(this, super.defaultViewModelProviderFactory)

    /**
     * Each step here is guarded, so when both onAttach overloads run during one attach, only the
     * first call does any work.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // If a wrapper exists from an earlier attach, its activity must be this one; attaching
        // again to a different activity fails the check with the message below.
        val wrapper = componentContext
        FragmentChecks.checkState(
            wrapper == null || ComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(2131558578, container, false)
        // Each required child is looked up by resource id, and when one is absent a
        // NullPointerException naming that id's resource name is thrown.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val checkBox = com.bumptech.glide.e_2.o(view, 2131362281) as MaterialCheckBox?
            ?: throw missingView(2131362281)
        val firstButton = com.bumptech.glide.e_2.o(view, 2131362510) as MaterialTextView?
            ?: throw missingView(2131362510)
        val secondButton = com.bumptech.glide.e_2.o(view, 2131362522) as MaterialTextView?
            ?: throw missingView(2131362522)
        val thirdButton = com.bumptech.glide.e_2.o(view, 2131362538) as MaterialTextView?
            ?: throw missingView(2131362538)
        val firstInput = com.bumptech.glide.e_2.o(view, 2131364491) as TextInputEditText?
            ?: throw missingView(2131364491)
        val secondInput = com.bumptech.glide.e_2.o(view, 2131364492) as TextInputEditText?
            ?: throw missingView(2131364492)
        val firstInputLayout = com.bumptech.glide.e_2.o(view, 2131364510) as TextInputLayout?
            ?: throw missingView(2131364510)
        val secondInputLayout = com.bumptech.glide.e_2.o(view, 2131364511) as TextInputLayout?
            ?: throw missingView(2131364511)
        // This view is only checked for presence and is not passed into the binding.
        if ((com.bumptech.glide.e_2.o(view, 2131363956) as MaterialTextView?) == null) {
            throw missingView(2131363956)
        }
        val firstText = com.bumptech.glide.e_2.o(view, 2131364320) as MaterialTextView?
            ?: throw missingView(2131364320)
        val secondText = com.bumptech.glide.e_2.o(view, 2131364413) as MaterialTextView?
            ?: throw missingView(2131364413)
        val thirdText = com.bumptech.glide.e_2.o(view, 2131364414) as MaterialTextView?
            ?: throw missingView(2131364414)
        val fourthText = com.bumptech.glide.e_2.o(view, 2131364424) as MaterialTextView?
            ?: throw missingView(2131364424)
        val fifthText = com.bumptech.glide.e_2.o(view, 2131364426) as MaterialTextView?
            ?: throw missingView(2131364426)
        _binding = BottomLineChartBinding(
            view as ConstraintLayout, checkBox, firstButton, secondButton, thirdButton,
            firstInput, secondInput, firstInputLayout, secondInputLayout,
            firstText, secondText, thirdText, fourthText, fifthText, 2
        )
        (registerFirebaseEvents as FirebaseEventLogger).registerSimpleEvent("edit_series_screen")
        // Logs the same screen name to both trackers; they are lateinit and are set by inject in
        // onAttach, which runs before onCreateView.
        registerMetaEvents.logScreenEvent("edit_series_screen")

        // With no arguments the defaults remain: serieType 0, createSerie false and exerciseSerie
        // null.
        val bundle = arguments
        if(bundle != null){
            serieType = bundle.getInt("serieType", -1)
            createSerie = bundle.getBoolean("createSerie", false)
            exerciseSerie = bundle.getSerializable("workoutExerciseSerie") as WorkoutExerciseSerie
        }

        // An existing series gets the edit title and a visible delete button; a new one gets the
        // add title and the delete button is removed from the layout.
        if(!createSerie){
            (binding.titleText as MaterialTextView).setText(R.string.edit_serie)
            (binding.deleteButton as MaterialTextView).visibility = View.VISIBLE         //delete button
        }else{
            (binding.titleText as MaterialTextView).setText(R.string.add_serie)
            (binding.deleteButton as MaterialTextView).visibility = View.GONE         //delete button
        }

        (binding.firstValueInput as TextInputEditText).inputType = InputType.TYPE_CLASS_NUMBER
        (binding.secondValueInput as TextInputEditText).inputType = InputType.TYPE_CLASS_NUMBER

        // The type sets which fields show: 0 shows reps and weight, 4 shows reps only, 3 shows
        // weight only, and 2 and 1 each show one whole number under the minutes label with
        // different unit strings. Any other value leaves the layout's default visibility and empty
        // fields.
        when(serieType){
            // Only the weight field gets the decimal flag, so weights can take fractions while
            // reps stay whole numbers.
            0 -> {
                (binding.firstLabelText as MaterialTextView).visibility = View.VISIBLE
                (binding.firstValueLayout as TextInputLayout).visibility = View.VISIBLE
                (binding.firstUnitText as MaterialTextView).visibility = View.VISIBLE
                (binding.firstLabelText as MaterialTextView).setText(R.string.reps)
                (binding.firstValueInput as TextInputEditText).setText(exerciseSerie?.value1?.toInt().toString())
                (binding.firstUnitText as MaterialTextView).text = "x"
                (binding.secondLabelText as MaterialTextView).visibility = View.VISIBLE
                (binding.secondValueLayout as TextInputLayout).visibility = View.VISIBLE
                (binding.secondUnitText as MaterialTextView).visibility = View.VISIBLE
                (binding.secondValueInput as TextInputEditText).inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                (binding.secondLabelText as MaterialTextView).setText(R.string.weight)
                // A whole weight shows without decimals: 80.0 equals 80 converted back to a float,
                // so it shows as 80, while 82.5 fails the test and goes through roundToTenth.
                if(exerciseSerie?.value2 == exerciseSerie?.value2?.toInt()?.toFloat()){
                    (binding.secondValueInput as TextInputEditText).setText(exerciseSerie?.value2?.toInt().toString())
                }else{
                    (binding.secondValueInput as TextInputEditText).setText(AppHelpers.roundToTenth(exerciseSerie?.value2!!).toString())
                }
                (binding.secondUnitText as MaterialTextView).text = UnitPreferences(context).weightUnit as String
            }
            4 -> {
                (binding.firstLabelText as MaterialTextView).visibility = View.VISIBLE
                (binding.firstValueLayout as TextInputLayout).visibility = View.VISIBLE
                (binding.firstUnitText as MaterialTextView).visibility = View.VISIBLE
                (binding.firstLabelText as MaterialTextView).setText(R.string.reps)
                (binding.firstValueInput as TextInputEditText).setText(exerciseSerie?.value1?.toInt().toString())
                (binding.firstUnitText as MaterialTextView).text = "x"
                (binding.secondLabelText as MaterialTextView).visibility = View.GONE
                (binding.secondValueLayout as TextInputLayout).visibility = View.GONE
                (binding.secondUnitText as MaterialTextView).visibility = View.GONE
            }
            3 -> {
                (binding.firstLabelText as MaterialTextView).visibility = View.VISIBLE
                (binding.firstValueLayout as TextInputLayout).visibility = View.VISIBLE
                (binding.firstUnitText as MaterialTextView).visibility = View.VISIBLE
                (binding.firstValueInput as TextInputEditText).inputType = android.text.InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                (binding.firstLabelText as MaterialTextView).setText(R.string.weight)
                // Same whole-number test as the weight in type 0, applied to value1 because here
                // the weight is the only field.
                if(exerciseSerie?.value1 == exerciseSerie?.value1?.toInt()?.toFloat()){
                    (binding.firstValueInput as TextInputEditText).setText(exerciseSerie?.value1?.toInt().toString())
                }else{
                    (binding.firstValueInput as TextInputEditText).setText(AppHelpers.roundToTenth(exerciseSerie?.value1!!).toString())
                }
                (binding.firstUnitText as MaterialTextView).text = UnitPreferences(context).weightUnit as String
                (binding.secondLabelText as MaterialTextView).visibility = View.GONE
                (binding.secondValueLayout as TextInputLayout).visibility = View.GONE
                (binding.secondUnitText as MaterialTextView).visibility = View.GONE
            }
            2 -> {
                (binding.firstLabelText as MaterialTextView).visibility = View.VISIBLE
                (binding.firstValueLayout as TextInputLayout).visibility = View.VISIBLE
                (binding.firstUnitText as MaterialTextView).visibility = View.VISIBLE
                (binding.firstLabelText as MaterialTextView).setText(R.string.minutes)
                (binding.firstValueInput as TextInputEditText).setText(exerciseSerie?.value1?.toInt().toString())
                (binding.firstUnitText as MaterialTextView).setText(R.string.seg)
                (binding.secondLabelText as MaterialTextView).visibility = View.GONE
                (binding.secondValueLayout as TextInputLayout).visibility = View.GONE
                (binding.secondUnitText as MaterialTextView).visibility = View.GONE
            }
            1 -> {
                (binding.firstLabelText as MaterialTextView).visibility = View.VISIBLE
                (binding.firstValueLayout as TextInputLayout).visibility = View.VISIBLE
                (binding.firstUnitText as MaterialTextView).visibility = View.VISIBLE
                (binding.firstLabelText as MaterialTextView).setText(R.string.minutes)
                (binding.firstValueInput as TextInputEditText).setText(exerciseSerie?.value1?.toInt().toString())
                (binding.firstUnitText as MaterialTextView).setText(R.string.km)
                (binding.secondLabelText as MaterialTextView).visibility = View.GONE
                (binding.secondValueLayout as TextInputLayout).visibility = View.GONE
                (binding.secondUnitText as MaterialTextView).visibility = View.GONE
            }
        }

        // Clears a field whose text came out as -1, for example a value1 of -1.0 that toInt turned
        // into -1, so the input shows empty.
        if((binding.firstValueInput as TextInputEditText).text.toString() == "-1"){
            (binding.firstValueInput as TextInputEditText).setText("")
        }
        if((binding.secondValueInput as TextInputEditText).text.toString() == "-1"){
            (binding.secondValueInput as TextInputEditText).setText("")
        }

        (binding.firstActionButton as MaterialTextView).setOnClickListener(SeriesDialogClickListener(this, 0))
        (binding.secondActionButton as MaterialTextView).setOnClickListener(SeriesDialogClickListener(this, 1))
        (binding.deleteButton as MaterialTextView).setOnClickListener(SeriesDialogClickListener(this, 2))

        // The root returned here is the view the dialog hosts until onDestroyView clears the
        // binding.
        return binding.root as ConstraintLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view references once the view is destroyed; any later
        // binding read throws.
        _binding = null
    }

    /**
     * Cloning the inflater with a FragmentContextWrapper makes views inflated for this fragment
     * carry that wrapper as their context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(FragmentContextWrapper(layoutInflater, this))
    }

    override fun getTheme(): Int {
        // This theme overlay is used for the dialog this fragment creates.
        return R.style.ThemeOverlay_App_BottomSheetDialog
    }

    override fun onStart() {
        super.onStart()

        // The window is 95 percent of the screen width and as tall as its content, so a 1080 px
        // wide screen gives 1026 px.
        val metrics: DisplayMetrics = resources.displayMetrics
        val width = (metrics.widthPixels * 0.95).toInt()
        dialog!!.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}

/*
 * Shows a BMI result sheet. Setup runs in a fixed order: onAttach builds the wrapped context and
 * then inject fills the two trackers, which onCreateDialog reads; reading them before attach
 * throws for an uninitialized lateinit property. onCreateView confirms that every required view
 * exists and keeps the root and toolbar in binding. onViewCreated then fills the value texts from
 * bmiResult and marks one of six category arrows chosen from bmiValue. When shouldSave is set,
 * dismissing the sheet writes a reset user profile through the viewModel's repository and asks
 * that view model to reload its body data.
 */
package app.bmi2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import app.billing2.AppHelpers
import app.analytics.ConfirmDialogBinding
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.bmi.CalculateBmiData
import app.bmi.FatBmiGoalWeight
import app.lanvonia.WeightFragment
import app.chronometer.ui.BottomSheetShowListener
import app.components.GeneratedComponentHolder
import app.di.SubComponent
import app.events2.AppEventTracker
import app.ui.actions.ClickDispatcher
import app.ui.sheet.BaseDialogFragment
import app.url.UnitPreferences
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserProfile
import java.util.Calendar
import injection.ComponentManager

class CalculateBmiFragment : BaseDialogFragment, GeneratedComponentHolder {

    /**
     * Copied from bmiResult.goalWeightMin in onViewCreated and shown in weightText; stays 0 when
     * bmiResult is missing or any of its four values is -1.
     */
    var secondaryValue: Float = 0f
    /**
     * Copied from bmiResult.goalWeightMax and shown in heightText, under the same conditions as
     * secondaryValue.
     */
    var tertiaryValue: Float = 0f
    /**
     * Copied from bmiResult.bmi and also used to pick the category arrow, so with no valid result
     * it stays 0 and position 1 is marked, since 0 is below 18.5.
     */
    var bmiValue: Float = 0f
    /**
     * Appended after the BMI value. It is set in onCreateDialog, which a dialog fragment runs
     * before its view is built, so it is ready when onViewCreated formats the text.
     */
    var unitLabel: String? = null
    /**
     * Copied from bmiResult.fat and shown followed by a percent sign.
     */
    var bmiPercent: Float = 0f
    /**
     * Built once in initComponentContext from the base context and this fragment; getContext
     * returns this object instead of the base context.
     */
    var componentContext: qd.h_2? = null
    /**
     * Holds the AppHelpers.isDisableFragmentGetContextFix result; when true, getContext still
     * returns componentContext after the base context has become null.
     */
    var isInjected: Boolean = false

    /**
     * Volatile so that the double-checked creation in generatedComponent sees a manager written by
     * another thread; componentLock guards the creation itself.
     */
    @Volatile
    var generatedComponentManager: ComponentManager? = null
    val componentLock: Any = Any()

    /**
     * Lets inject run its body once, although both onAttach overloads call it.
     */
    var areComponentsInjected: Boolean = false

    /**
     * Set only when onCreateView finds every required view; onViewCreated dereferences it with !!,
     * so it throws if the view was never built.
     */
    var binding: ConfirmDialogBinding? = null

    /**
     * Filled by inject. onCreateDialog casts it to FirebaseEventLogger, so a provided tracker of
     * any other type throws ClassCastException there.
     */
    lateinit var firebaseAnalytics: EventTracker

    /**
     * Filled by inject from the module's preferenceRepository provider and cast to
     * AppEventTracker.
     */
    lateinit var metaAnalytics: AppEventTracker

    /**
     * Read only in onDismiss, and this class never assigns it; while it is null no profile is
     * saved, even with shouldSave true.
     */
    var viewModel: WeightFragment? = null
    /**
     * Counts as present only when bmi, fat, goalWeightMax and goalWeightMin all differ from -1;
     * otherwise onViewCreated leaves the texts as the layout has them.
     */
    var bmiResult: FatBmiGoalWeight? = null
    var bmiValueText: TextView? = null
    var weightText: TextView? = null
    var heightText: TextView? = null
    var percentText: TextView? = null
    /**
     * All six arrow views hold a single space, except the one that selectCategory marks.
     */
    var arrowUnderweight: TextView? = null
    var arrowNormal: TextView? = null
    var arrowOverweight: TextView? = null
    var arrowObeseI: TextView? = null
    var arrowObeseII: TextView? = null
    var arrowObeseIII: TextView? = null
    /**
     * Read in onDismiss to decide whether the profile is reset; the no-argument constructor leaves
     * it false.
     */
    var shouldSave: Boolean = false

    constructor(variant: Int) : super()

    /**
     * The no-argument constructor delegates with variant 0 and explicitly keeps shouldSave false.
     */
    constructor() : this(0) {
        shouldSave = false
    }

    /**
     * Returns null only when there is no base context and isInjected is false. Otherwise it makes
     * sure componentContext exists and returns it, so callers such as UnitPreferences get the
     * wrapper rather than the base context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !isInjected) {
            return null
        }
        initComponentContext()
        return componentContext
    }

    /**
     * Clones the inflater from the superclass with a qd.h_2 built from that inflater and this
     * fragment, so the sheet's views are inflated with that context.
     */
    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val original = super.onGetLayoutInflater(bundle)
        return original.cloneInContext(qd.h_2(original, this))
    }

    /**
     * Double-checked locking: the unlocked null check skips the lock once a manager exists, and
     * the second check inside componentLock keeps two threads from each creating one.
     */
    override fun generatedComponent(): Any {
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = ComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = android.support.v4.media.session.a_2.s(this, super.defaultViewModelProviderFactory)

    /**
     * Runs its body only while componentContext is null, so repeated attach calls keep the first
     * wrapper; isInjected is computed at that same moment from the same base context.
     */
    fun initComponentContext() {
        if (componentContext == null) {
            val superContext = super.getContext()
            componentContext = qd.h_2(superContext, this)
            isInjected = AppHelpers.isDisableFragmentGetContextFix(super.getContext())
        }
    }

    /**
     * The generated component must be a SubComponent, or the cast throws ClassCastException. Each
     * tracker is taken from its provider and cast to the type the rest of the class uses.
     */
    fun inject() {
        if (!areComponentsInjected) {
            areComponentsInjected = true
            val appComponent = generatedComponent() as SubComponent
            val appModule = appComponent.appModule
            firebaseAnalytics = appModule.analyticsTracker.get() as EventTracker
            metaAnalytics = appModule.preferenceRepository.get() as AppEventTracker
        }
    }

    /**
     * The wrapped context is created before injection, matching the order used by the other
     * onAttach overload.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        inject()
    }

    /**
     * The condition passed to AppHelpers.checkState holds on a first attach, because
     * componentContext is still null. After that it holds only when the activity found from the
     * saved context is this same activity object, compared with ===.
     */
    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val savedContext = componentContext
        AppHelpers.checkState(
            savedContext == null || ComponentManager.findActivity(savedContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentContext()
        inject()
    }

    /**
     * With unitSystem 1 the label is a string resource; any other value gives an empty label. For
     * example, a BMI of 22.5 with unitSystem 0 is shown as "22.5 " with a trailing space.
     */
    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val unitPrefs = UnitPreferences(getContext())
        unitLabel = if (unitPrefs.unitSystem == 1) {
            getString(2132018162)
        } else ""
        (firebaseAnalytics as FirebaseEventLogger).registerSimpleEvent("calculate_bmi_screen")
        metaAnalytics.logScreenEvent("calculate_bmi_screen")
        val dialog: Dialog = R5.h_2(requireContext(), 2132082993)
        dialog.setOnShowListener(BottomSheetShowListener(1))
        return dialog
    }

    /**
     * Clears all six arrows to a space and then marks the one for position 1 to 6; any other
     * position leaves every arrow blank. It throws NullPointerException if called before
     * onViewCreated has bound the arrow fields.
     */
    fun selectCategory(position: Int) {
        arrowUnderweight!!.text = " "
        arrowNormal!!.text = " "
        arrowOverweight!!.text = " "
        arrowObeseI!!.text = " "
        arrowObeseII!!.text = " "
        arrowObeseIII!!.text = " "

        when (position) {
            1 -> arrowUnderweight!!.text = "▼"
            2 -> arrowNormal!!.text = "▼"
            3 -> arrowOverweight!!.text = "▼"
            4 -> arrowObeseI!!.text = "▼"
            5 -> arrowObeseII!!.text = "▼"
            6 -> arrowObeseIII!!.text = "▼"
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558497, container, false)
        // Every view the layout requires is looked up; the last id tried is reported when one is missing.
        var missingId = 2131361904
        // The casts are to nullable types, so a view of the wrong class throws ClassCastException
        // rather than reaching the missing-id exception; only a null result falls through to it.
        if ((com.bumptech.glide.e_2.o(view, 2131361904) as AppBarLayout?) != null) {
            missingId = 2131362411
            if ((com.bumptech.glide.e_2.o(view, 2131362411) as ConstraintLayout?) != null) {
                missingId = 2131362354
                if ((com.bumptech.glide.e_2.o(view, 2131362354) as ConstraintLayout?) != null) {
                    missingId = 2131362380
                    if ((com.bumptech.glide.e_2.o(view, 2131362380) as ConstraintLayout?) != null) {
                        missingId = 2131362840
                        if ((com.bumptech.glide.e_2.o(view, 2131362840) as ImageView?) != null) {
                            missingId = 2131362872
                            if ((com.bumptech.glide.e_2.o(view, 2131362872) as ImageView?) != null) {
                                missingId = 2131362918
                                if ((com.bumptech.glide.e_2.o(view, 2131362918) as ImageView?) != null) {
                                    missingId = 2131362945
                                    if ((com.bumptech.glide.e_2.o(view, 2131362945) as ImageView?) != null) {
                                        missingId = 2131362946
                                        if ((com.bumptech.glide.e_2.o(view, 2131362946) as ImageView?) != null) {
                                            missingId = 2131362947
                                            if ((com.bumptech.glide.e_2.o(view, 2131362947) as ImageView?) != null) {
                                                missingId = 2131363025
                                                if ((com.bumptech.glide.e_2.o(view, 2131363025) as AppCompatImageView?) != null) {
                                                    missingId = 2131363040
                                                    if ((com.bumptech.glide.e_2.o(view, 2131363040) as TextView?) != null) {
                                                        missingId = 2131363041
                                                        if ((com.bumptech.glide.e_2.o(view, 2131363041) as TextView?) != null) {
                                                            missingId = 2131363042
                                                            if ((com.bumptech.glide.e_2.o(view, 2131363042) as TextView?) != null) {
                                                                missingId = 2131363043
                                                                if ((com.bumptech.glide.e_2.o(view, 2131363043) as TextView?) != null) {
                                                                    missingId = 2131363044
                                                                    if ((com.bumptech.glide.e_2.o(view, 2131363044) as TextView?) != null) {
                                                                        missingId = 2131363045
                                                                        if ((com.bumptech.glide.e_2.o(view, 2131363045) as TextView?) != null) {
                                                                            missingId = 2131363647
                                                                            if ((com.bumptech.glide.e_2.o(view, 2131363647) as ConstraintLayout?) != null) {
                                                                                missingId = 2131363650
                                                                                if ((com.bumptech.glide.e_2.o(view, 2131363650) as RelativeLayout?) != null) {
                                                                                    missingId = 2131363690
                                                                                    if ((com.bumptech.glide.e_2.o(view, 2131363690) as ImageView?) != null) {
                                                                                        missingId = 2131363703
                                                                                        if ((com.bumptech.glide.e_2.o(view, 2131363703) as NestedScrollView?) != null) {
                                                                                            missingId = 2131364078
                                                                                            if ((com.bumptech.glide.e_2.o(view, 2131364078) as TextView?) != null) {
                                                                                                missingId = 2131364097
                                                                                                if ((com.bumptech.glide.e_2.o(view, 2131364097) as TextView?) != null) {
                                                                                                    missingId = 2131364362
                                                                                                    if ((com.bumptech.glide.e_2.o(view, 2131364362) as AppCompatTextView?) != null) {
                                                                                                        missingId = 2131364385
                                                                                                        if ((com.bumptech.glide.e_2.o(view, 2131364385) as AppCompatTextView?) != null) {
                                                                                                            missingId = 2131364444
                                                                                                            if ((com.bumptech.glide.e_2.o(view, 2131364444) as AppCompatTextView?) != null) {
                                                                                                                missingId = 2131364445
                                                                                                                if ((com.bumptech.glide.e_2.o(view, 2131364445) as AppCompatTextView?) != null) {
                                                                                                                    missingId = 2131364603
                                                                                                                    val toolbar = com.bumptech.glide.e_2.o(view, 2131364603) as MaterialToolbar?
                                                                                                                    if (toolbar != null) {
                                                                                                                        // The root view must itself be a ConstraintLayout.
                                                                                                                        // binding keeps it together with the toolbar, whose
                                                                                                                        // navigation click onViewCreated later wires.
                                                                                                                        val layout = view as ConstraintLayout
                                                                                                                        binding = ConfirmDialogBinding(1, layout, toolbar)
                                                                                                                        return layout
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into the
        // resource's name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The superclass dismissal always runs first; the profile reset follows only when shouldSave
     * is true and viewModel is set.
     */
    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        if (shouldSave) {
            val fragment = viewModel
            if (fragment != null) {
                val unitSystem = UnitPreferences(getContext()).unitSystem
                val bmiData = CalculateBmiData(
                    0.0f,
                    unitSystem
                )
                val viewModel = fragment.viewModel
                val repository = viewModel.repository
                // The new profile keeps the id of the one currently stored.
                val userProfile = repository.dataSource.getUserProfile()
                val injected = userProfile.id
                val currentTimeMillis = System.currentTimeMillis()
                val calendar = Calendar.getInstance()
                if (currentTimeMillis != -1L) {
                    calendar.timeInMillis = currentTimeMillis
                }
                val year = calendar.get(Calendar.YEAR)
                calendar.set(Calendar.YEAR, year)
                // The calendar ends at the current moment, and that value becomes the profile's
                // timestamp field.
                val timeInMillis = calendar.timeInMillis
                // Stores a reset profile for the current unit system, leaving the remaining fields at their defaults.
                val userProfile2 = UserProfile(
                    injected,
                    "MALE",
                    timeInMillis,
                    if (unitSystem == 1) 0.0f else -1.0f,
                    if (unitSystem != 1) 0.0f else -1.0f,
                    if (unitSystem == 1) 0 else -1,
                    if (unitSystem != 1) 0 else -1,
                    if (unitSystem != 1) 0 else -1,
                    if (unitSystem != 1) "UNITY_IMPERIAL" else "UNITY_METRICO"
                )
                // Example of what is written: with unitSystem 1 the fields are 0.0f, -1.0f, 0, -1,
                // -1 and UNITY_METRICO; with any other unit system they become -1.0f, 0.0f, -1, 0,
                // 0 and UNITY_IMPERIAL.
                repository.dataSource.saveUserProfile(userProfile2)
                viewModel.updateBodyStats()
                viewModel.loadBodyInfos()
                viewModel.refreshWeightState()
            }
        }
    }

    /**
     * Removes every item, so the sheet shows no options menu entries.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        UnitPreferences(getContext())

        bmiValueText = view.findViewById(2131364097)
        weightText = view.findViewById(2131364445)
        heightText = view.findViewById(2131364444)
        percentText = view.findViewById(2131364078)

        arrowUnderweight = view.findViewById(2131363040)
        arrowNormal = view.findViewById(2131363041)
        arrowOverweight = view.findViewById(2131363042)
        arrowObeseI = view.findViewById(2131363043)
        arrowObeseII = view.findViewById(2131363044)
        arrowObeseIII = view.findViewById(2131363045)

        arrowUnderweight!!.text = " "
        arrowNormal!!.text = " "
        arrowOverweight!!.text = " "
        arrowObeseI!!.text = " "
        arrowObeseII!!.text = " "
        arrowObeseIII!!.text = " "

        Toast.makeText(getContext(), "", Toast.LENGTH_SHORT)
        // The three info views get InfoClickListener kinds 0, 1 and 2, each bound to this
        // fragment.
        view.findViewById<View>(2131362945).setOnClickListener(InfoClickListener(this, 0))
        view.findViewById<View>(2131362946).setOnClickListener(InfoClickListener(this, 1))
        view.findViewById<View>(2131362947).setOnClickListener(InfoClickListener(this, 2))
        (binding!!.toolbar as MaterialToolbar).setNavigationOnClickListener(
            ClickDispatcher(this, 2)
        )

        // The texts change only when all four values are present. A single -1 keeps the layout's
        // own texts and leaves the numeric fields at their defaults.
        if (bmiResult != null &&
            bmiResult!!.bmi != -1.0f &&
            bmiResult!!.fat != -1.0f &&
            bmiResult!!.goalWeightMax != -1.0f &&
            bmiResult!!.goalWeightMin != -1.0f) {
            this.bmiValue = bmiResult!!.bmi
            this.bmiPercent = bmiResult!!.fat
            this.tertiaryValue = bmiResult!!.goalWeightMax
            this.secondaryValue = bmiResult!!.goalWeightMin

            // Example: fat 22.4 and bmi 24.1 give "22.4%" and "24.1 " followed by unitLabel; the
            // floats are printed with Kotlin's default Float formatting.
            percentText!!.text = "${bmiPercent}%"
            bmiValueText!!.text = "${bmiValue} $unitLabel"
            // The minimum goal weight goes to weightText and the maximum to heightText, each
            // followed by the weight unit read from a new UnitPreferences.
            weightText!!.text = "${secondaryValue} ${UnitPreferences(getContext()).weightUnit}"
            heightText!!.text = "${tertiaryValue} ${UnitPreferences(getContext()).weightUnit}"
        }

        // The bounds are half-open. For example, 24.9 gives position 2 while exactly 25.0 gives 3,
        // and 40 or more gives 6. With no valid bmiResult, bmiValue is 0 and gives position 1.
        val bmi = bmiValue
        if (bmi < 18.5f) {
            selectCategory(1)
        } else if (bmi < 25.0f) {
            selectCategory(2)
        } else if (bmi < 30.0f) {
            selectCategory(3)
        } else if (bmi < 35.0f) {
            selectCategory(4)
        } else if (bmi < 40.0f) {
            selectCategory(5)
        } else {
            selectCategory(6)
        }
    }
}

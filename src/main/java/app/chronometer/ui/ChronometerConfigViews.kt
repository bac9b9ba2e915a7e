/*
 * Names the chronometer settings widgets over PlanItemBinding's generic fields, each getter
 * casting one field to the widget type it holds. The casts are unchecked until run time, so a
 * getter throws ClassCastException when its field holds another view type.
 */
package app.chronometer.ui

import app.binding.PlanItemBinding
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText

// The chronometer settings views by name: ChronometerConfigFragment builds PlanItemBinding with its
// variant-1 constructor, which stores each view in the field listed here.

val PlanItemBinding.prepSoundDropdown get() = root as MaterialAutoCompleteTextView
/**
 * Both sound dropdowns have the same type, so a mix-up between root and container would still pass
 * the cast and bind the wrong sound.
 */
val PlanItemBinding.execSoundDropdown get() = container as MaterialAutoCompleteTextView
val PlanItemBinding.oneRmCard get() = header as MaterialCardView
val PlanItemBinding.saveButton get() = footer as CompCtaButtonDefault
/**
 * The five switches sit in fields named for other roles, so go by this mapping rather than by the
 * field names.
 */
val PlanItemBinding.showOneRmSwitch get() = topCorner as MaterialSwitch
val PlanItemBinding.continuousWorkoutSwitch get() = layoutTwo as MaterialSwitch
val PlanItemBinding.prepAlertSwitch get() = image as MaterialSwitch
val PlanItemBinding.playSoundSwitch get() = chart as MaterialSwitch
val PlanItemBinding.vibrateSwitch get() = startLabel as MaterialSwitch
val PlanItemBinding.prepTimeInput get() = middleLabel as TextInputEditText
val PlanItemBinding.toolbar get() = endLabel as MaterialToolbar

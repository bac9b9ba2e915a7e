package app.pickers

import android.widget.LinearLayout
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.DoublePicker

/** Binding of dialog_number_picker: the root and its DoublePicker. */
class DialogNumberPickerBinding(val root: LinearLayout, val picker: DoublePicker)

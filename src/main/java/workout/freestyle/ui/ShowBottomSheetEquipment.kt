/*
 * Freestyle event carrying the equipment list for a bottom sheet.
 */
package workout.freestyle.ui

import java.util.ArrayList

data class ShowBottomSheetEquipment(val equipmentList : ArrayList<Equipment>) : FreestyleEvent()

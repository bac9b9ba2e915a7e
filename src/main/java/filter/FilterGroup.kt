package filter

import app.radio.RadioListModel

/** A titled single-choice list shown in the freestyle radio sheet (FreestyleRadioBottomSheetViewModel). */
data class FilterGroup(val title: String = "", val items: List<RadioListModel> = emptyList())

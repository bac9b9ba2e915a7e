package dranenia

import android.view.View
import databinding.MuscleSelectionBinding

// The comparison row (MuscleSelectionBinding kind 21) under the names ComparisonAdapter and its
// holder read: the card root and the free and premium message texts.

val MuscleSelectionBinding.rootView: View get() = root
val MuscleSelectionBinding.freeMessageText: View get() = freeText
val MuscleSelectionBinding.premiumMessageText: View get() = premiumText

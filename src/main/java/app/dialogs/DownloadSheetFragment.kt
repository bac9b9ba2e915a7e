/*
 * Shows a bottom sheet, built with Compose inside a ComposeView, where the user picks one of four
 * integer keys and then calls downloadPdf on the activity-scoped ActivityFragmentViewModel with
 * that key. The picked key lives only in Compose state inside Content, and the download button
 * stays disabled until it is set. Both the download button and the close icon end the sheet
 * through dismiss(). onCreateDialog only adds a BottomSheetShowListener to the dialog that the
 * base class builds.
 */
package app.dialogs

import com.galdeVik.pedro.gymWorkoutPlan.R
import app.activity.ActivityFragmentViewModel
import app.chronometer.ui.BottomSheetShowListener
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DownloadSheetFragment : BottomSheetDialogFragment() {
    /**
     * activityViewModels scopes the view model to the host activity, so downloadPdf reaches the
     * instance shared with that activity and its other fragments, not one owned by this sheet.
     */
    private val viewModel by activityViewModels<ActivityFragmentViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed with the view tree's lifecycle, so a recreated view
            // starts again with no key picked.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // The chosen key (the period in days) goes to the statistics view model, which
                // posts the report for the PDF; the sheet closes.
                Content(onDownloadClick = { viewModel.downloadPdf(it); dismiss() })
            }
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on BottomSheetDialogFragment's default onCreateDialog returning a
        // BottomSheetDialog.
        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).setOnShowListener(BottomSheetShowListener(0))
        }
    }

    @Composable
    fun Content(onDownloadClick: (Int) -> Unit) {
        // Each pair holds the key passed to onDownloadClick and the label shown for it. List order
        // is the order on screen, so a new option needs only a new pair here.
        val languageList = listOf(
            Pair(7, stringResource(R.string.language_english)),
            Pair(14, stringResource(R.string.language_german)),
            Pair(28, stringResource(R.string.language_french)),
            Pair(90, stringResource(R.string.language_indonesian))
        )

        // Key of the chosen option; null until the user picks one
        val selectedLanguageId = remember { mutableStateOf<Int?>(null) }
        // Only the top corners are rounded, at 28 dp, so the sheet's bottom edge stays square.
        Column(
            Modifier
                .fillMaxWidth()
                .background(
                    colorResource(R.color.sheet_background),
                    RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
                )
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 10.dp, end = 8.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 48 dp box gives the close icon a full touch target, and tapping it dismisses
                // without downloading.
                Box(
                    Modifier
                        .size(48.dp)
                        .clickable { dismiss() },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = stringResource(R.string.label_close),
                        tint = colorResource(R.color.icon_primary)
                    )
                }
                Text(
                    text = stringResource(R.string.label_download_exercise_images),
                    color = colorResource(R.color.text_primary),
                    style = MaterialTheme.typography.titleLarge,
                    modifier = Modifier
                        .padding(start = 8.dp)
                )
            }
            Text(
                text = stringResource(R.string.msg_downloads_info),
                color = colorResource(R.color.text_primary),
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier
                    .padding(start = 20.dp, bottom = 12.dp, end = 20.dp)
            )
            Column {
                // The row and its radio button both set the same key, so a tap anywhere on the row
                // selects it. Each button's selected flag is recomputed from that state, and the
                // four keys differ, so after the first pick exactly one row shows as selected.
                languageList.forEachIndexed { index, item ->
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable { selectedLanguageId.value = item.first }
                            .padding(horizontal = 20.dp, vertical = 14.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = item.second,
                            color = colorResource(R.color.text_primary),
                            style = MaterialTheme.typography.bodyLarge
                        )
                        RadioButton(
                            selected = selectedLanguageId.value == item.first,
                            onClick = { selectedLanguageId.value = item.first },
                            colors = RadioButtonDefaults.colors(selectedColor = colorResource(R.color.primary))
                        )
                    }
                    // Dividers go only between rows: with four entries, indices 0 to 2 get one,
                    // and index 3, the lastIndex, does not.
                    if (index < languageList.lastIndex) {
                        HorizontalDivider(
                            modifier = Modifier
                                .padding(horizontal = 20.dp),
                            thickness = 1.dp,
                            color = colorResource(R.color.divider)
                        )
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
            // enabled drives both the colours and the clickability below, so before any pick the
            // button is greyed and ignores taps.
            val enabled = selectedLanguageId.value != null
            val backgroundColor =
                if (enabled) colorResource(R.color.primary) else colorResource(R.color.button_disabled)
            val contentColor =
                if (enabled) colorResource(R.color.on_primary) else colorResource(R.color.text_disabled)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .padding(horizontal = 20.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .background(backgroundColor)
                    .clickable(enabled = enabled) {
                        // The let re-reads the state, so the callback gets only a non-null key.
                        // For example, after the row keyed 28 is tapped, onDownloadClick(28) calls
                        // downloadPdf(28) and then dismiss().
                        selectedLanguageId.value?.let { onDownloadClick(it) }
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.label_download),
                    color = contentColor,
                    style = MaterialTheme.typography.labelLarge
                )
            }
            Spacer(Modifier.height(16.dp))
        }
    }
}

package ui.statistics

import android.view.View
import app.binding2.TimerScreenBinding

// The statistics fragment names two of the screen's cards by role; the binding holds them by place.
// The activation block card (title, description and CTA from remote config).
val TimerScreenBinding.toggleArea: View get() = sectionA

// The panel shown in place of the retrospective card (sectionD) once it is hidden.
val TimerScreenBinding.panelGroup: View get() = sectionB

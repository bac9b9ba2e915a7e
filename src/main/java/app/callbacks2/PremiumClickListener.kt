package app.callbacks2

import android.view.View

/**
 * The tooltip's content (app.tooltip.AnchoredTooltip.popupContent): its two arrows, the top one
 * shown when the tooltip sits below its anchor, the bottom one when above.
 */
class PremiumClickListener(val topArrow: View, val bottomArrow: View)

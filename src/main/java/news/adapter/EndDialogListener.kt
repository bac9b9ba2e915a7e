package news.adapter

import android.view.View
import android.widget.LinearLayout
import app.editor.NextStageInfoFragment
import com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity.WorkoutDetailsActivity

/**
 * Click handler that several screens share for their closing button; [kind] selects the screen
 * [receiver] belongs to. The three-view form holds the image-picker dialog's views.
 */
class EndDialogListener(@JvmField val receiver: Any?, @JvmField val kind: Int) : View.OnClickListener {

    @JvmField var root: LinearLayout? = null
    @JvmField var optionCamera: LinearLayout? = null
    @JvmField var optionGallery: LinearLayout? = null

    constructor(kind: Int) : this(null, kind)

    /** The image-picker dialog: its root and the camera and gallery options. */
    constructor(root: LinearLayout, optionCamera: LinearLayout, optionGallery: LinearLayout) : this(null, -1) {
        this.root = root
        this.optionCamera = optionCamera
        this.optionGallery = optionGallery
    }

    override fun onClick(view: View?) {
        when (kind) {
            // Next-stage info sheet: its button closes the sheet.
            5 -> (receiver as NextStageInfoFragment).dismiss()

            // Catalog plan: a locked plan leads to the offer, an unlocked one is copied to the
            // user's plans.
            25 -> {
                val activity = receiver as WorkoutDetailsActivity
                if (activity.isLocked) activity.openLandingPage() else WorkoutDetailsActivity.copyCatalogPlan(activity)
            }
        }
    }
}

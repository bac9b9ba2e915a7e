package app.bmi2

import android.content.Intent
import android.text.format.DateFormat
import android.widget.TextView
import androidx.lifecycle.Observer
import app.bmi.ImageModel
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo

/**
 * The photo sheet's observers and picker hand-off; kind fixes what value is: 0 the record's photos,
 * 1 the record, 2 the weight unit, 3 the picker intent to launch.
 */
class PhotoGalleryCallbacks(val fragment: PhotoGalleryDialogFragment, val kind: Int) : Observer<Any?>, (Any?) -> Unit {
    override fun onChanged(value: Any?) = invoke(value)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val binding = fragment._binding
        when (kind) {
            0 -> {
                val photos = value as List<ImageModel>? ?: emptyList()
                fragment.images.clear()
                fragment.images.addAll(photos)
                (fragment.adapter.callback as ArrayList<ImageModel>).apply { clear(); addAll(photos) }
                fragment.adapter.notifyDataSetChanged()
            }
            1 -> {
                val info = value as MyBodyInfo? ?: return
                fragment.bodyInfo = info
                val date = info.date ?: -1L
                (binding?.label as TextView?)?.text = if (date > 0L) DateFormat.getDateFormat(fragment.requireContext()).format(date) else ""
                (binding?.listeners as TextView?)?.text = info.currentWeight?.takeIf { it > 0f }?.toString() ?: ""
            }
            2 -> (binding?.store as TextView?)?.text = value as String?
            else -> fragment.pickerLauncher.launch(value as Intent)
        }
    }
}

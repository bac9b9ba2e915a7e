/*
 * Routes values observed by the photo gallery dialog into the fragment's state and views, choosing
 * the handling by kind. An image list refreshes the fragment's images, the adapter's backing list
 * and the preview. A body info fills the weight and date texts, a string fills a text view, and an
 * intent is launched through the fragment's pickerLauncher. Each kind casts the value to its
 * expected type, so a value of another type throws ClassCastException.
 */
package app.bmi2

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.bmi.ImageModel
import app.exercise.tabs.l0
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Observer of the photo gallery dialog's data.
 *
 * Kind 0: replaces the image list, refreshes the adapter and shows the latest image,
 *   or dismisses the dialog when there is none.
 * Kind 1: shows the weight and date of the received body info.
 * Kind 2: shows the received text.
 * Any other kind: launches the received intent.
 */
class FragmentObserver(
    val fragment: PhotoGalleryDialogFragment,
    val kind: Int
) : (Any?) -> Unit, Observer<Any?> {
    // The sheet observes its view model's live data through this.
    override fun onChanged(value: Any?) = invoke(value)

    override operator fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val items = o as ArrayList<ImageModel>
                val localImages = fragment.images
                localImages.clear()
                localImages.addAll(items)
                // A blank ImageModel is appended after the received images, so with n images the
                // list holds n+1 entries and the newest image sits at size - 2.
                localImages.add(ImageModel())
                val adapter = fragment.adapter
                val adapterData = adapter.callback as ArrayList<Any?>
                adapterData.clear()
                adapterData.addAll(localImages)
                // Example: 3 images give 4 adapter entries and selectedPosition 2, the newest
                // image; with no images the single blank entry is selected at 0.
                adapter.selectedPosition =
                    if (adapterData.size > 1) adapterData.size - 2 else adapterData.size - 1
                adapter.notifyDataSetChanged()
                val binding = fragment.binding!!
                (binding.extra as RecyclerView).l0(localImages.size - 1)
                // A size of 1 means only the blank entry is present, which leaves no real image to
                // preview.
                if (localImages.size > 1) {
                    val image = localImages[localImages.size - 2]
                    Glide.with(fragment.requireContext())
                        .load(image.imageLink)
                        .into(fragment.binding!!.container as ImageView)
                    (fragment.binding!!.container as ImageView).setScaleType(ImageView.ScaleType.CENTER_CROP)
                    val viewModel = fragment.viewModel
                    val image2 = localImages[localImages.size - 2]
                    (fragment.binding!!.secondary as MaterialCardView).setVisibility(View.VISIBLE)
                } else {
                    fragment.dismiss()
                }
                if (localImages.isNotEmpty()) {
                    val lastImage = localImages.last()
                    if (lastImage.imageLink.isNotEmpty()) {
                        localImages.add(ImageModel())
                    }
                }
                if (localImages.size > 1) {
                    val viewModel = fragment.viewModel
                    val image2 = localImages[localImages.size - 2]
                }
            }
            1 -> {
                val event = o as MyBodyInfo
                fragment.bodyInfo = event
                val eventId = event.id
                // dismissResult is true only for a non-null, non-empty id; an empty id gives
                // false.
                fragment.dismissResult = !(eventId == null || eventId.isEmpty())
                // A negative weight shows a string resource instead of a number.
                if (fragment.bodyInfo.currentWeight < 0f) {
                    (fragment.binding!!.store as TextView).setText(
                        fragment.getString(2132023474)
                    )
                } else {
                    val value: Float = fragment.bodyInfo.currentWeight
                    // The pattern groups thousands and keeps exactly one decimal, using the
                    // default locale's symbols; for example, 1234.56 becomes "1,234.6" in an
                    // English locale.
                    val formattedWeight = DecimalFormat(
                        "###,##0.0",
                        DecimalFormatSymbols(Locale.getDefault())
                    ).format(value)
                    (fragment.binding!!.store as TextView).setText(formattedWeight)
                }
                (fragment.binding!!.label as TextView)
                    .setText(com.bumptech.glide.e_2.g(fragment.bodyInfo.date.toLong()))
            }
            2 -> {
                val text = o as String?
                (fragment.binding!!.listeners as TextView).setText(text)
            }
            else -> {
                val extras = o as Intent
                fragment.pickerLauncher.launch(extras)
            }
        }
    }
}

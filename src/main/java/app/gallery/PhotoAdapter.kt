/*
 * Shows photo tiles from photos. An Add-type entry draws a white plus icon, and other entries load
 * their uri into the tile. A full bind sets the click handler, the stroke and the image. A partial
 * bind with the selection payload only refreshes the stroke, so changing the selection does not
 * reload images. selectedItemId and getSelectedItem track the chosen photo by id rather than by
 * position.
 */
package app.gallery

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.analytics.ConfirmDialogBinding
import app.task.DispatchingFunction
import app.ui.adapters.ClickHandler
import com.bumptech.glide.b_2
import com.bumptech.glide.e_2
import com.bumptech.glide.l_2
import com.google.android.gms.internal.ads.a_2
import com.google.android.material.card.MaterialCardView
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoItemModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.shareWorkout.PhotoType
import m1.h_2
import u2.L_2
import u2.l0_2

class PhotoAdapter(
    val photo: PhotoItemModel?,
    val onItemClicked: DispatchingFunction
) : L_2() {

    var selectedItemId: Int? = null
    /**
     * Starts empty. The item count and every bind read this list directly, so positions refer to
     * its current order.
     */
    val photos = ArrayList<PhotoItemModel>()

    fun bindPhoto(holder: PhotoViewHolder, position: Int) {
        val photo = photos[position]
        val card = holder.binding.card as MaterialCardView
        val imageViewPhoto = holder.binding.imageViewPhoto as AppCompatImageView

        card.setOnClickListener(
            ClickHandler(holder.adapter, position, photo)
        )
        holder.bindStroke(position = position)

        b_2.e(card.context).b(l_2(imageViewPhoto))

        when (photo.type) {

            PhotoType.Add -> {
                imageViewPhoto.apply {

                    scaleType = ImageView.ScaleType.CENTER

                    setImageResource(R.drawable.ic_add_24)

                    imageTintList = ColorStateList.valueOf(
                        h_2.getColor(
                            card.context,
                            R.color.white
                        )
                    )
                }
            }

            else -> {

                imageViewPhoto.apply {

                    // Clears any white tint that an earlier Add bind left on this recycled view;
                    // otherwise photos would draw tinted.
                    imageTintList = null
                }
                val imageUri = photo.uri

                // With no uri, nothing is loaded and the scale type keeps its previous value.
                if (imageUri != null) {

                    imageViewPhoto.apply {

                        scaleType = ImageView.ScaleType.CENTER_CROP

                        b_2.e(card.context).e(imageUri).b()
                            .v()
                            .l(400, 400)
                            .G(this)
                    }
                }
            }
        }
    }


    override fun r() = photos.size

    override fun D(holder: l0_2, position: Int) {
        bindPhoto(
            holder = holder as PhotoViewHolder,
            position = position
        )
    }

    override fun E(
        holder: l0_2,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as PhotoViewHolder

        // An empty payload list means a full rebind. Among non-empty lists, only the selection
        // payload is handled, and any other payload leaves the view untouched.
        if (payloads.isEmpty()) {
            bindPhoto(
                holder = holder,
                position = position
            )
        } else {
            if (payloads.contains("payload_change_selected_item")) {
                holder.bindStroke(
                    position = position
                )
            }
        }
    }

    override fun F(parent: ViewGroup, viewType: Int): l0_2 {
        val view: View = a_2.f(parent, R.layout.item_photo, parent, false)
        // The root must be a MaterialCardView containing imageViewPhoto. If that child is missing,
        // creation fails with a NullPointerException that names the resource.
        val imageViewPhoto = e_2.o(view, R.id.imageViewPhoto) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.imageViewPhoto)
            )
        return PhotoViewHolder(
            adapter = this@PhotoAdapter,
            binding = ConfirmDialogBinding(20, view as MaterialCardView, imageViewPhoto)
        )
    }

    /**
     * Matching by id keeps the choice valid after reordering. Returns null when no photo has that
     * id, and the earliest match when ids repeat.
     */
    fun getSelectedItem(): PhotoItemModel? {
        return photos.firstOrNull { photo ->

            photo.id == selectedItemId
        }
    }
}

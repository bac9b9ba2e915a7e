package app.bmi2

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import java.io.File

/** One body photo, full size: the image of id ARG_IMAGE_ID from the app's private image folder. */
class ImageViewerDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val image = ImageView(requireContext())
        image.adjustViewBounds = true
        val id = arguments?.getString(ARG_IMAGE_ID) ?: ""
        // Body photos are stored as img-<id>.jpg in the "imageDir" folder (see BodyInfoRepository.getRegisterImages).
        val file = File(requireContext().getDir("imageDir", Context.MODE_PRIVATE), "img-$id.jpg")
        if (file.exists()) image.setImageBitmap(BitmapFactory.decodeFile(file.path))
        image.setOnClickListener { dismiss() }
        return image
    }

    companion object {
        const val ARG_IMAGE_ID = "ARG_IMAGE_ID"
        const val ARG_IMAGE_SELECTED = "ARG_IMAGE_SELECTED"
        const val ARG_IMAGE_POSITION = "ARG_IMAGE_POSITION"
    }
}

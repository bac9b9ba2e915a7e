/*
 * Collects picker options in mutable fields and packs them into an Intent that starts
 * ImagePickerActivity. Callers set options, through enableCrop and setMaxDimensions or directly,
 * before calling buildImagePicker or createIntent, because the bundle reads the fields only at
 * build time. Oval crop, free-style crop and multiple selection are always sent as false, and
 * mimeTypes is always an empty array.
 */
package imagepicker

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.github.drjacky.imagepicker.ImagePickerActivity
import constant.ImageProvider

class ImagePickerConfig(val activity: FragmentActivity) {
    var crop = false
    var cropX = 0f
    var cropY = 0f
    var keepRatio = false
    var maxWidth = 0
    var maxHeight = 0
    /**
     * Left null unless set, in which case a null Serializable is put under extra.output_format.
     */
    var outputFormat: Bitmap.CompressFormat? = null
    var imageProvider: ImageProvider = ImageProvider.BOTH
    val mimeTypes = arrayOf<String?>()

    fun buildImagePicker(): Intent {
        val intent = Intent(activity, ImagePickerActivity::class.java)
        val bundle = Bundle()

        bundle.putSerializable("extra.image_provider", imageProvider)
        bundle.putStringArray("extra.mime_types", mimeTypes)
        bundle.putBoolean("extra.crop_oval", false)
        bundle.putBoolean("extra.crop_free_style", false)
        bundle.putBoolean("extra.crop", crop)
        bundle.putBoolean("extra.multiple", false)
        bundle.putFloat("extra.crop_x", cropX)
        bundle.putFloat("extra.crop_y", cropY)

        bundle.putSerializable("extra.output_format", outputFormat)
        bundle.putInt("extra.max_width", maxWidth)
        bundle.putInt("extra.max_height", maxHeight)
        bundle.putBoolean("extra.keep_ratio", keepRatio)
        intent.putExtras(bundle)

        return intent
    }

    /**
     * Each call builds a new Intent and Bundle from the current field values.
     */
    fun createIntent(): Intent = buildImagePicker()

    fun enableCrop() = setupFreeAspectRatio()

    fun setMaxDimensions() = setupImageDimensions()

    // Enables cropping with an 8:9 aspect ratio.
    fun setupFreeAspectRatio() {
        cropX = 8f
        cropY = 9f
        crop = true
    }

    // Limits the result to 1280x720 while keeping the aspect ratio.
    fun setupImageDimensions() {
        maxWidth = 1280
        maxHeight = 720
        keepRatio = true
    }
}

/*
 * Handles an activity result for ImagePickerActivity by taking the gallery, camera or crop
 * provider from it and passing the resulting URIs back to the picker. Gallery results take every
 * ClipData item or else the single data URI, camera results use the provider's stored d URI, and
 * crop results read the UCrop output URI. Cancelled results end with the picker's G, while
 * IOExceptions and missing URIs go to the provider's b with a numeric id.
 */
package imagepicker

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.github.drjacky.imagepicker.ImagePickerActivity
import java.io.IOException
import provider.CameraProvider
import provider.CompressionProvider
import provider.CropProvider
import provider.GalleryProvider

// type 0: gallery result, 1: camera result, anything else: crop result
class ActivityResultHandler(val activity: ImagePickerActivity, val type: Int) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> {
                val galleryProvider: GalleryProvider? = activity.c
                // A null gallery or camera provider on the activity means the result is ignored.
                if (galleryProvider != null) {
                    val pickerActivity = galleryProvider.a
                    if (result.resultCode == Activity.RESULT_OK) {
                        val data: Intent? = result.data
                        val clipData: ClipData? = data?.clipData
                        if (clipData != null) {
                            // A new list replaces any earlier selection before the clip items are
                            // copied in.
                            galleryProvider.c = ArrayList()
                            val itemCount = clipData.itemCount
                            for (i in 0 until itemCount) {
                                val uri = clipData.getItemAt(i).uri
                                galleryProvider.c!!.add(uri)
                            }
                            val count = galleryProvider.c!!.size
                            // Stored before D or E runs; the crop branch later compares the size
                            // of the picker's e against it, so three clip items give b = 3 and
                            // need three crop results before finishing.
                            pickerActivity.b = count
                            try {
                                if (count == 1) {
                                    pickerActivity.D(false, galleryProvider.c!!.first())
                                } else {
                                    pickerActivity.E(galleryProvider.c!!)
                                }
                            } catch (e: IOException) {
                                // An IOException from either D or E is reported with the same id
                                // as any other load failure.
                                galleryProvider.b(2132019921)
                            }
                        } else {
                            // With no ClipData, the intent's data URI is the single selection;
                            // when that is also absent, an id different from the IOException case
                            // is reported.
                            val uri: Uri? = data?.data
                            if (uri != null) {
                                try {
                                    pickerActivity.b = 1
                                    pickerActivity.D(false, uri)
                                } catch (e: IOException) {
                                    galleryProvider.b(2132019921)
                                }
                            } else {
                                galleryProvider.b(2132019918)
                            }
                        }
                    } else {
                        pickerActivity.G()
                    }
                }
            }
            1 -> {
                val cameraProvider: CameraProvider? = activity.d
                if (cameraProvider != null) {
                    val pickerActivity = cameraProvider.a
                    if (result.resultCode == Activity.RESULT_OK) {
                        try {
                            // The result intent is not read here; the provider's d must already be
                            // non-null or the assertion throws.
                            pickerActivity.D(true, cameraProvider.d!!)
                        } catch (e: IOException) {
                            cameraProvider.b(2132019921)
                        }
                    } else {
                        cameraProvider.a()
                        pickerActivity.G()
                    }
                }
            }
            else -> {
                val cropProvider: CropProvider = activity.mCropProvider
                val pickerActivity = cropProvider.a
                if (result.resultCode == Activity.RESULT_OK) {
                    // On RESULT_OK the result intent is asserted non-null; a null output URI is
                    // reported through b.
                    val uri = result.data!!.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                    if (uri != null) {
                        // With the c flag set, cropped URIs collect in e until it holds b entries
                        // and then go out together under extra.multiple_file_path; without it, the
                        // single URI is kept in x for compression or F.
                        if (cropProvider.c) {
                            pickerActivity.e?.add(uri)
                            if (pickerActivity.e != null && pickerActivity.e!!.size == pickerActivity.b) {
                                val intent = Intent()
                                intent.putExtra("extra.multiple_file_path", pickerActivity.e!!)
                                pickerActivity.setResult(Activity.RESULT_OK, intent)
                                pickerActivity.finish()
                            } else {
                                // Fewer than b URIs so far, so E runs again with fileToCrop.
                                pickerActivity.E(pickerActivity.fileToCrop)
                            }
                        } else {
                            pickerActivity.x = uri
                            if (pickerActivity.d != null) {
                                uri.path
                                pickerActivity.w = null
                            }
                            val compressionProvider: CompressionProvider = pickerActivity.mCompressionProvider
                            // A true result from d sends the URI to the compression provider's c
                            // with the crop provider's k; false passes it straight to F.
                            if (compressionProvider.d(uri)) {
                                pickerActivity.mCompressionProvider.c(uri, pickerActivity.mCropProvider.k)
                            } else {
                                pickerActivity.F(uri)
                            }
                        }
                    } else {
                        cropProvider.b(2132019921)
                    }
                } else {
                    cropProvider.a()
                    pickerActivity.G()
                }
            }
        }
    }
}

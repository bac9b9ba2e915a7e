// Stand-in for the image picker library's (com.github.drjacky:imagepicker, not served) picker
// screen. It asks the system for one image (the platform's content chooser, whatever provider the
// caller asked for) and returns its Uri as the result data; crop and size extras are not applied.
package com.github.drjacky.imagepicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class ImagePickerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && uri != null) {
            setResult(RESULT_OK, Intent().setData(uri))
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    private companion object {
        const val PICK_IMAGE = 1
    }
}

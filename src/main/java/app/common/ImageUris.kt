package app.common

import android.content.Context
import android.net.Uri
import app.billing2.AppHelpers

/** The saved image file of a user exercise (see AppHelpers.getImageUri). */
fun getImageUri(context: Context?, name: String): Uri = AppHelpers.getImageUri(context, name)

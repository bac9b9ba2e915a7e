package dranenia

import android.content.Context
import android.content.Intent
import android.net.Uri

object DraneNia {
    /** Opens the app's Instagram profile, the page InstagramClickListener opens too. */
    @JvmStatic
    fun newInstagramIntent(context: Context) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example_profile/")))
    }
}

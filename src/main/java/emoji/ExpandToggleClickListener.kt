package emoji

import android.content.Context
import androidx.core.provider.FontRequest

/** Where the emoji font is loaded from: the downloadable-font request, made with this context. */
class ExpandToggleClickListener(@JvmField val context: Context, @JvmField val request: FontRequest)

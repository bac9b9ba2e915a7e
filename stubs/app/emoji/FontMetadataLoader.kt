// Stand-in for renamed emoji2/androidx.core font internals reached only by the merged library kinds of app/task/TaskRunnable.kt.
package app.emoji

import android.content.Context
import androidx.core.provider.FontsContractCompat

/** Told when the emoji metadata has loaded or failed. */
interface MetadataLoadCallback {
    fun onLoaded(metadata: Any)
    fun onFailed(throwable: Throwable?)
}

/** Loads the emoji font through a font provider; [callback] is null when nobody waits. */
abstract class FontMetadataLoader(@JvmField val context: Context) {
    @JvmField val lock = Any()
    @JvmField var callback: MetadataLoadCallback? = null

    abstract fun fetchFonts(): FontsContractCompat.FontInfo
    abstract fun cleanUp()
}

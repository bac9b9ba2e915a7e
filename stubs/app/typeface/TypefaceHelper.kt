// Stand-in for renamed emoji2/androidx.core font internals reached only by the merged library kinds of app/task/TaskRunnable.kt; hands on to TypefaceCompat.
package app.typeface

import android.content.Context
import android.graphics.Typeface
import androidx.core.graphics.TypefaceCompat
import androidx.core.provider.FontsContractCompat

class TypefaceImpl {
    fun createTypeface(context: Context, fonts: Array<FontsContractCompat.FontInfo>, style: Int): Typeface? =
        TypefaceCompat.createFromFontInfo(context, null, fonts, style)
}

object TypefaceHelper {
    @JvmField
    val impl = TypefaceImpl()
}

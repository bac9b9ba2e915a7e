package compat

import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import java.io.Serializable

/** Typed reads of intent extras (API 33 and later). */
object IntentCompatHelper {
    /** The exercise the screen was opened with, under the "exercicio" extra; null when absent. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getExerciseExtra(intent: Intent): Serializable? = intent.getSerializableExtra("exercicio", Serializable::class.java)
}

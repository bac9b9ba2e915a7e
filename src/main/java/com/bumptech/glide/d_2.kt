package com.bumptech.glide

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.billing2.AppHelpers
import app.ui.dialogs.ConfirmDialogFragment2
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.ScreenStartModel
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.ScreenStartUtils
import component.GeneratedComponentHolder

/** Helpers the code calls under this name: the start-screen queue, a confirm dialog, checks, entry points. */
object d_2 {

    /**
     * Queues a screen for the main screen to open on its next start: [tag] with its priority goes
     * into the "screen_start_list" preference (once), where MainActivity picks the highest score.
     */
    @JvmStatic
    fun c(context: Context, tag: String, priorityScore: Int) {
        val list = ScreenStartUtils.jsonToScreenStartList(
            AppHelpers.getStringPreference(context, "screen_start_list", "").orEmpty()
        )
        val model = ScreenStartModel(tag, priorityScore)
        if (!list.contains(model)) {
            list.add(model)
            AppHelpers.saveStringPreference(context, "screen_start_list", ScreenStartUtils.screenStartListToJson(list))
        }
    }

    /**
     * Shows the yes/no dialog; [callback] gets true from the positive button, false from the
     * negative one. [backgroundWorkout] drops the description and makes it not cancelable.
     */
    @JvmStatic
    fun F(
        title: String,
        description: String,
        positiveButtonText: String,
        negativeButtonText: String,
        fragmentManager: FragmentManager,
        backgroundWorkout: Boolean,
        callback: Function1<*, *>,
    ) {
        val dialog = ConfirmDialogFragment2()
        dialog.arguments = androidx.core.os.bundleOf(
            "title" to title,
            "description" to description,
            "positiveButtonText" to positiveButtonText,
            "negativeButtonText" to negativeButtonText,
            "backgroundWorkout" to backgroundWorkout,
        )
        dialog.confirmCallback = callback
        dialog.show(fragmentManager, "ConfirmDialogFragment2")
    }

    /** Throws NullPointerException with [name] when [value] is null; returns it otherwise. */
    @JvmStatic
    fun <T> k(value: T?, name: String): T = value ?: throw NullPointerException(name)

    /** Throws IllegalStateException with [message] unless [condition] holds. */
    @JvmStatic
    fun n(condition: Boolean, message: String) {
        check(condition) { message }
    }

    /** The entry point of a DI component, or of the component a holder (application, activity) keeps. */
    @JvmStatic
    fun w(component: Any?, entryPoint: Class<*>): Any? {
        val target = if (component is GeneratedComponentHolder) component.generatedComponent() else component
        return entryPoint.cast(target)
    }

    /** The value [proto] holds for [extension] (the kotlin-reflect kinds of app.binding.LayoutBinding). */
    @JvmStatic
    fun y(proto: protocore.ExtendableProto, extension: Any?): Any? = proto.getExtension(extension)

    /** The emoji font's metadata table, kept as the buffer it is read from. */
    @JvmStatic
    fun I(buffer: java.nio.ByteBuffer): java.nio.ByteBuffer = buffer
}

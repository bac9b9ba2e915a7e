package app.editor.listeners

import java.io.Serializable

/**
 * A finished workout's summary, passed under the extra "parametrosEditorImagem" from the settings
 * entry and the workout-finished screen to the image editor: the workout's name, its minutes,
 * exercises, calories, sets, volume and reps, and the unit shown with them.
 */
class ImageEditorParams : Serializable {
    @JvmField var title: String = ""
    @JvmField var duration: Int = 0
    @JvmField var exercises: Int = 0
    @JvmField var calories: Int = 0
    @JvmField var sets: Int = 0
    @JvmField var volume: Int = 0
    @JvmField var reps: Int = 0
    @JvmField var repsUnit: String = ""
}

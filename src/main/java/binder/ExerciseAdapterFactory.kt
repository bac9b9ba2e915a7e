package binder

import android.os.Binder

/** The binder a local service hands to the components bound to it. */
class ExerciseAdapterFactory : Binder()

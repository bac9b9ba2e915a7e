package app.dispatch3

import com.airbnb.lottie.network.FileExtension

// Lottie's network-cache file kinds, under the names the composition fetch uses.

typealias a_2 = FileExtension

typealias ExerciseAdapterFactory = FileExtension

/** The file kind's extension, e.g. ".json". */
val FileExtension.a: String get() = extension

package app.task2

/** Lottie's parse result (a value or an exception), under the name the composition fetch uses. */
typealias ChipSection<T> = com.airbnb.lottie.LottieResult<T>

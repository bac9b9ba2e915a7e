package app.photo.share

/** The frames of the workout share image: tall (9:16, the default) or square (1:1). */
enum class AspectRatio {
    RATIO_9_16,
    RATIO_1_1
}

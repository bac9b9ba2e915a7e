package retrospective

/** The animation the retrospective screen plays when its stories move on to the next page. */
enum class AnimationEvent {
    NEXT_ANIM
}

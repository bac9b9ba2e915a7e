package app.activity

/** Posted to the workout assistant screen to start its deferred work. */
class AssistantEvent private constructor() {
    companion object {
        @JvmField
        val a = AssistantEvent()
    }
}

/** Posted to the muscle fatigue screen. */
class MuscleFatigueEvent private constructor() {
    companion object {
        @JvmField
        val a = MuscleFatigueEvent()
    }
}

package statistics

/** The tab WorkoutTabsFragment opens on: activities (tab 0) or the workout history (tab 1). */
enum class WorkoutTabsType {
    ACTIVITIES,
    HISTORIC,
}

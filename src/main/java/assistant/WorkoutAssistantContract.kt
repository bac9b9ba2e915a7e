package assistant

/** Marks the live-workout screen (WorkoutAssistant1RMActivity). */
interface WorkoutAssistantContract

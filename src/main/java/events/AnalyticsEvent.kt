/*
 * These constants pair each onboarding screen or step with the event name string that is actually
 * logged. Renaming a constant leaves the logged name alone, but editing its string changes what
 * analytics receives. The order of the first nineteen is load-bearing: inserting, removing or
 * reordering any of them shifts the ordinals GymAppUtils.getEventName reads.
 */
package events

/**
 * The onboarding analytics events and the names they are logged under. The first nineteen keep
 * the order GymAppUtils.getEventName reads by ordinal.
 */
enum class AnalyticsEvent(val eventName: String) {
    /**
     * Ordinal 0. The logged name is this string exactly as written, which does not repeat the
     * constant's wording.
     */
    START_ONBOARDING_EVENT_V1("start_onbording"),
    OPEN_ONBOARDING_BODY_INFO_EVENT_V1("onboarding_body_info_screen"),
    OPEN_ONBOARDING_EXPERIENCE_EVENT_V1("onboarding_experience_screen"),
    OPEN_ONBOARDING_GOAL_EVENT_V1("onboarding_goal_screen"),
    OPEN_ONBOARDING_TRAINNING_PLACE_EVENT_V1("workout_place_screen"),
    OPEN_ONBOARDING_TARGET_MUSCLES_EVENT_V1("target_muscles_screen"),
    OPEN_ONBOARDING_WORKOUT_DAYS_EVENT_V1("workout_days_screen"),
    OPEN_ONBOARDING_WORKOUT_TIME_EVENT_V1("workout_time_screen"),
    OPEN_ONBOARDING_NOTIFICATION_EVENT_V1("notification_screen"),
    OPEN_ONBOARDING_FREQUENCY_CARDIO_EVENT_V1("frequency_cardio_screen"),
    OPEN_ONBOARDING_GENDER_EVENT_V1("onboarding_gender_screen"),
    OPEN_ONBOARDING_BORN_DATE_EVENT_V1("onboarding_born_date_screen"),
    OPEN_ONBOARDING_WEIGHT_EVENT_V1("onboarding_weight_screen"),
    OPEN_ONBOARDING_HEIGHT_EVENT_V1("onboarding_height_screen"),
    OPEN_ONBOARDING_GOAL_WEIGHT_EVENT_V1("onboarding_goal_weight_screen"),
    OPEN_ONBOARDING_STYLES_EXERCISE_VIEW_EVENT_V1("onboarding_styles_exercise_view_screen"),
    OPEN_ONBOARDING_EDIT_USER_WORKOUT_DAYS_SCREEN("onboarding_edit_user_workout_days_screen"),
    OPEN_ONBOARDING_USER_WORKOUT_PLAN_NAME_SCREEN("onboarding_user_workout_plan_name_screen"),
    /**
     * Ordinal 18, the last entry read by ordinal.
     */
    OPEN_ONBOARDING_WORKOUT_CREATION_TYPE_SCREEN("onboarding_workout_creation_type_screen"),
    /**
     * Ordinal 19 and later are not part of the ordinal-read block. New entries can be added from
     * here on without moving the first nineteen.
     */
    OPEN_ONBOARDING_HAVE_WORKOUT_EVENT_V1("onboarding_have_workout_screen"),
    OPEN_ONBOARDING_WORKOUT_NAME_EVENT_V1("onboarding_workout_name_screen"),
    OPEN_ONBOARDING_WORKOUT_TYPE_EVENT_V1("onboarding_workout_type_screen"),
    OPEN_ONBOARDING_DETAILS_WORKOUT_EVENT_V1("onboarding_details_workout_screen"),
}

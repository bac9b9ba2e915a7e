/*
 * Builds the localized texts shown around a workout level: random titles, descriptions, a distance
 * summary and the suggestion shown after a set is rated. Each method picks a group of string
 * resources by DifficultyLevel and by which optional number the caller passed, resolves every
 * entry of that group with getString, and returns one at random. Distances and load changes go
 * through formatDistance, which reads the app language from the "GERAL" preferences on each call.
 * The object keeps no state between calls, so the same inputs can give a different text each time
 * and no call order is needed.
 */
package app.difficulty

import android.content.Context
import com.galdeVik.pedro.gymWorkoutPlan.R
import android.content.res.Resources
import app.util4.AppUtils
import workout.DifficultyLevel

/**
 * Stateless singleton; every method takes a Context because each text comes from string resources.
 * Since most methods choose with Array.random(), a caller that needs the same title or description
 * again, such as after a screen rebuild, must keep the returned string rather than call again.
 */
object DifficultyTexts {

    // Whole values drop the decimals; Portuguese uses a decimal comma
    fun formatDistance( context: Context, value:Float ) : String{
        // For a Float, % 1 leaves only the fractional part, so 3.0 gives 0 and takes this branch
        // while 3.25 gives 0.25 and goes on to the language check.
        return if( value % 1 == 0F )
            // A whole value loses its trailing ".0" here, so 10.0 is shown as "10" in every
            // language.
            value.toInt().toString()
        else {
            // Fallback language: the first entry from AppUtils.getCurrentLocale on the device
            // configuration, as a string cut to its first two characters. It is computed even when
            // a stored "lang" value exists and is then only used as the default.
            val defLang = AppUtils.getCurrentLocale(Resources.getSystem().configuration)[0].toString().substring(0,2)
            // Reads "lang" from the private "GERAL" preferences of the application context, so an
            // Activity, a Service or any other Context all read the same file.
            val langValue = Context.MODE_PRIVATE.let { context.applicationContext.getSharedPreferences(
                "GERAL", it) }.getString("lang", defLang)
            // The comma swap happens only when the chosen language is exactly "pt". For example,
            // 2.5 becomes "2,5" for "pt" and stays "2.5" for any other value, such as "en".
            if ( (langValue ?: defLang) == "pt" ) value.toString().replace(".", ",")
            else value.toString()
        }
    }

    /**
     * Only whether laps, targetDistance or repeats is null matters here. Their values never reach
     * the text, because none of these title strings takes a format argument.
     */
    fun getLevelTitle(
        context: Context,
        difficultLevel: DifficultyLevel,
        repeats: Int? =null,
        laps: Int? =null,
        targetDistance: Float? =null
    ): String {
        // Two-level choice: first by difficulty, then by the first non-null of laps,
        // targetDistance and repeats, in that order. When all three are null, the result is the
        // fixed sem_description string and nothing random is used.
        return  when( difficultLevel ) {
            // Because laps is checked first, a call with laps = 4 and repeats = 3 gets a lap
            // title, and the repeats value is ignored.
            DifficultyLevel.EASY -> when {
                // All 13 getString calls run before random() picks one, so each call reads every
                // resource in the group. Each title has a 1 in 13 chance, and adding a title to
                // the array only changes those odds.
                laps != null -> arrayOf(
                    context.getString(R.string.simple_weekends_title),
                    context.getString(R.string.simple_track_start_title),
                    context.getString(R.string.simple_track_step_title),
                    context.getString(R.string.simple_track_rhythm_title),
                    context.getString(R.string.simple_track_challenge_title),
                    context.getString(R.string.simple_track_persistence_title),
                    context.getString(R.string.simple_track_resilience_title),
                    context.getString(R.string.simple_track_work_title),
                    context.getString(R.string.simple_track_skill_title),
                    context.getString(R.string.simple_track_master_title),
                    context.getString(R.string.simple_track_leader_title),
                    context.getString(R.string.simple_track_champion_title),
                    context.getString(R.string.simple_track_legend_title),
                 ).random()
                // Reached only when laps is null and targetDistance is set. Thirteen route titles
                // are available, with no distance value inserted.
                targetDistance != null -> arrayOf(
                    context.getString(R.string.simple_trips_title),
                    context.getString(R.string.simple_route_first_title),
                    context.getString(R.string.simple_route_go_on_title),
                    context.getString(R.string.simple_route_more_than_title),
                    context.getString(R.string.simple_route_neighbor_title),
                    context.getString(R.string.simple_route_challenge_title),
                    context.getString(R.string.simple_route_marathon_title),
                    context.getString(R.string.simple_route_because_title),
                    context.getString(R.string.simple_route_word_title),
                    context.getString(R.string.simple_route_explo_title),
                    context.getString(R.string.simple_route_adventurer_title),
                    context.getString(R.string.simple_route_legend_title),
                    context.getString(R.string.simple_route_ultra_title),
                ).random()
                // Interval titles for EASY are used only when both laps and targetDistance are
                // null, so repeats has the lowest priority of the three.
                repeats != null -> arrayOf(
                    context.getString(R.string.simple_cardio_title),
                    context.getString(R.string.simple_interval_first_title),
                    context.getString(R.string.simple_interval_repeat_title),
                    context.getString(R.string.simple_interval_still_go_title),
                    context.getString(R.string.simple_interval_warm_title),
                    context.getString(R.string.simple_interval_watch_title),
                    context.getString(R.string.simple_interval_challenge_title),
                    context.getString(R.string.simple_interval_seized_title),
                    context.getString(R.string.simple_interval_endurance_title),
                    context.getString(R.string.simple_interval_strong_title),
                    context.getString(R.string.simple_interval_super_title),
                    context.getString(R.string.simple_interval_champion_title),
                    context.getString(R.string.simple_interval_masterful) ).random()
                else -> context.getString(R.string.sem_description)
            }
            // IDEAL keeps the same laps, then distance, then repeats priority as EASY and HARD,
            // but its groups differ in size.
            DifficultyLevel.IDEAL -> when{
                // This group has 14 entries, one more than the distance and repeats groups below,
                // so each lap title here has a 1 in 14 chance.
                laps != null -> arrayOf(
                    context.getString(R.string.medium_result_start_title),
                    context.getString(R.string.medium_result_elevator_title),
                    context.getString(R.string.medium_result_rhythm_title),
                    context.getString(R.string.medium_result_perfect_title),
                    context.getString(R.string.medium_result_blessing_title),
                    context.getString(R.string.medium_result_limit_title),
                    context.getString(R.string.medium_result_finish_title),
                    context.getString(R.string.medium_result_spiritual_title),
                    context.getString(R.string.medium_result_spacial_title),
                    context.getString(R.string.medium_result_master_title),
                    context.getString(R.string.medium_result_king_title),
                    context.getString(R.string.medium_result_campion_title),
                    context.getString(R.string.medium_result_legendary_title),
                    context.getString(R.string.medium_result_ultra_title),
                ).random()
                // Thirteen IDEAL distance titles; as in the other branches, the distance value
                // itself is not shown.
                targetDistance != null -> arrayOf(
                    context.getString(R.string.medium_distance_title),
                    context.getString(R.string.medium_distance_elevator_title),
                    context.getString(R.string.medium_distance_rhythm_title),
                    context.getString(R.string.medium_distance_perfect_title),
                    context.getString(R.string.medium_distance_blessing_title),
                    context.getString(R.string.medium_distance_limit_title),
                    context.getString(R.string.medium_distance_finish_title),
                    context.getString(R.string.medium_distance_spiritual_title),
                    context.getString(R.string.medium_distance_spacial_title),
                    context.getString(R.string.medium_distance_master_title),
                    context.getString(R.string.medium_distance_king_title),
                    context.getString(R.string.medium_distance_campion_title),
                    context.getString(R.string.medium_distance_ultra_title),
                ).random()
                // Thirteen IDEAL interval titles, chosen only when laps and targetDistance are
                // both null.
                repeats != null -> arrayOf(
                    context.getString(R.string.medium_weekends_title),
                    context.getString(R.string.medium_interval_result_title),
                    context.getString(R.string.medium_interval_challenge_title),
                    context.getString(R.string.medium_interval_seized_title),
                    context.getString(R.string.medium_interval_endurance_title),
                    context.getString(R.string.medium_interval_super_title),
                    context.getString(R.string.medium_interval_campion_title),
                    context.getString(R.string.medium_interval_perfect_title),
                    context.getString(R.string.medium_interval_monster_title),
                    context.getString(R.string.medium_interval_legendary_title),
                    context.getString(R.string.medium_interval_spiritual_title),
                    context.getString(R.string.medium_interval_light_title),
                    context.getString(R.string.medium_interval_ultra_title),
                ).random()
                else -> context.getString(R.string.sem_description)
            }
            // HARD has 13 titles in each of its three groups and falls back to sem_description
            // when no number is given.
            DifficultyLevel.HARD -> when {
                // Lap titles for HARD; as in the other levels, this branch wins whenever laps is
                // non-null, whatever targetDistance or repeats hold.
                laps != null -> arrayOf(
                    context.getString(R.string.hard_result_start_title),
                    context.getString(R.string.hard_result_tough_title),
                    context.getString(R.string.hard_result_rhythm_title),
                    context.getString(R.string.hard_result_perfect_title),
                    context.getString(R.string.hard_result_summit_title),
                    context.getString(R.string.hard_result_storm_title),
                    context.getString(R.string.hard_result_fire_title),
                    context.getString(R.string.hard_result_spiritual_title),
                    context.getString(R.string.hard_result_spacial_title),
                    context.getString(R.string.hard_result_master_title),
                    context.getString(R.string.hard_result_king_title),
                    context.getString(R.string.hard_result_campion_title),
                    context.getString(R.string.hard_result_ultra_title),
                ).random()
                // Distance titles for HARD, used when laps is null and targetDistance is set.
                targetDistance != null -> arrayOf(
                    context.getString(R.string.hard_distance_title),
                    context.getString(R.string.hard_distance_tough_title),
                    context.getString(R.string.hard_distance_rhythm_title),
                    context.getString(R.string.hard_distance_perfect_title),
                    context.getString(R.string.hard_distance_summit_title),
                    context.getString(R.string.hard_distance_storm_title),
                    context.getString(R.string.hard_distance_fire_title),
                    context.getString(R.string.hard_distance_spiritual_title),
                    context.getString(R.string.hard_distance_spacial_title),
                    context.getString(R.string.hard_distance_master_title),
                    context.getString(R.string.hard_distance_king_title),
                    context.getString(R.string.hard_distance_campion_title),
                    context.getString(R.string.hard_distance_ultra_title),
                ).random()
                // Interval titles for HARD, the last branch tried before the fallback string.
                repeats != null -> arrayOf(
                    context.getString(R.string.hard_interval_mode_title),
                    context.getString(R.string.hard_interval_final_title),
                    context.getString(R.string.hard_interval_challenge_title),
                    context.getString(R.string.hard_interval_seized_title),
                    context.getString(R.string.hard_interval_endurance_title),
                    context.getString(R.string.hard_interval_super_title),
                    context.getString(R.string.hard_interval_campion_title),
                    context.getString(R.string.hard_interval_perfect_title),
                    context.getString(R.string.hard_interval_monster_title),
                    context.getString(R.string.hard_interval_legendary_title),
                    context.getString(R.string.hard_interval_spiritual_title),
                    context.getString(R.string.hard_interval_light_title),
                    context.getString(R.string.hard_interval_ultra_title),
                ).random()
                else -> context.getString(R.string.sem_description)
            }
        }
    }

    /**
     * Unlike getLevelTitle, this method has no laps parameter, checks repeats before
     * targetDistance, and fills the chosen string with the numbers. onMultipleOf100 has no
     * default, so every caller must choose between the milestone set and the regular set.
     */
    fun getLevelDescription(
        context: Context,
        difficultLevel: DifficultyLevel,
        repeats: Int? =null,
        targetDistance: Float? =null,
        unitSystem: String? = null,
        onMultipleOf100: Boolean
    ): String {
        // An empty unit stays in place when unitSystem is null, so distance texts are still built,
        // only with an empty unit argument.
        var unit = ""
        if ( unitSystem != null )
            // Only the exact value "UNITY_IMPERIAL" selects the miles string; any other non-null
            // value, including an unknown one, gets the km string.
            unit = if ( unitSystem == "UNITY_IMPERIAL" ) context.getString(R.string.miles) else context.getString(R.string.km)

        // Unlike the title method, the IDEAL branch here ignores repeats, targetDistance and unit,
        // and has no sem_description fallback.
        return when(difficultLevel){
            // For EASY, the milestone flag picks between two parallel sets of 13 strings each.
            // Inside either set, repeats wins over targetDistance, and sem_description is used
            // when both are null.
            DifficultyLevel.EASY->
                if( onMultipleOf100 )
                    // Milestone set: repeats comes first, so a call with both repeats and
                    // targetDistance gets an interval text.
                    when {
                        // repeats is the single format argument of each candidate. With repeats =
                        // 100, all 13 strings are formatted with 100 before one is picked.
                        repeats!=null -> arrayOf(context.getString(R.string.simple_multiple_interval_title_desp_1, repeats),
                            context.getString(R.string.simple_multiple_interval_title_desp_2, repeats),
                            context.getString(R.string.simple_multiple_interval_title_desp_3, repeats),
                            context.getString(R.string.simple_multiple_interval_title_desp_4, repeats),
                            context.getString(R.string.simple_multiple_interval_title_desp_5, repeats),
                            context.getString(R.string.simple_multiple_interval_title_desp_6, repeats),
                            context.getString(R.string.simple_multiple_interval_title_desp_7, repeats),
                            context.getString(R.string.simple_multiple_interval_title_desp_8, repeats),
                            context.getString(R.string.simple_multiple_interval_title_desp_9, repeats),
                            context.getString(R.string.simple_multiple_interval_title_desp_10, repeats),
                            context.getString(R.string.simple_multiple_interval_title_desp_11, repeats),
                            context.getString(R.string.simple_multiple_interval_title_desp_12, repeats),
                            context.getString(R.string.simple_multiple_interval_title_desp_13, repeats)
                        ).random()
                        // formatDistance runs once per candidate, 13 times in all, and reads the
                        // preferences each time; every result is the same. Each string gets two
                        // arguments: the distance text, then the unit. For example, 5.0 with
                        // "UNITY_IMPERIAL" passes "5" and the miles string.
                        targetDistance!=null -> arrayOf(
                            context.getString(R.string.simple_route_target_title_desp_1, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.simple_route_target_title_desp_2, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.simple_route_target_title_desp_3, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.simple_route_target_title_desp_4, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.simple_route_target_title_desp_5, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.simple_route_target_title_desp_6, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.simple_route_target_title_desp_7, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.simple_route_target_title_desp_8, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.simple_route_target_title_desp_9, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.simple_route_target_title_desp_10, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.simple_route_target_title_desp_11, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.simple_route_target_title_desp_12, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.simple_route_target_title_desp_13, formatDistance(context,targetDistance), unit) )
                            .random()
                        else->context.getString(R.string.sem_description)
                    }
                else
                    when {
                        // Regular EASY interval texts, filled with repeats as their only argument,
                        // in the same way as the milestone set.
                        repeats!=null -> arrayOf(context.getString(R.string.simple_interval_title_desp_1, repeats),
                            context.getString(R.string.simple_interval_title_desp_2, repeats),
                            context.getString(R.string.simple_interval_title_desp_3, repeats),
                            context.getString(R.string.simple_interval_title_desp_4, repeats),
                            context.getString(R.string.simple_interval_title_desp_5, repeats),
                            context.getString(R.string.simple_interval_title_desp_6, repeats),
                            context.getString(R.string.simple_interval_title_desp_7, repeats),
                            context.getString(R.string.simple_interval_title_desp_8, repeats),
                            context.getString(R.string.simple_interval_title_desp_9, repeats),
                            context.getString(R.string.simple_interval_title_desp_10, repeats),
                            context.getString(R.string.simple_interval_title_desp_11, repeats),
                            context.getString(R.string.simple_interval_title_desp_12, repeats),
                            context.getString(R.string.simple_interval_title_desp_13, repeats) )
                            .random()
                        // Regular EASY route texts take the same two arguments as the milestone
                        // ones. For example, 2.5 km with language "pt" gives "2,5" and the km
                        // string.
                        targetDistance!=null -> arrayOf(context.getString(R.string.simple_route_title_desp_1, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.simple_route_title_desp_2, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.simple_route_title_desp_3, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.simple_route_title_desp_4, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.simple_route_title_desp_5, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.simple_route_title_desp_6, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.simple_route_title_desp_7, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.simple_route_title_desp_8, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.simple_route_title_desp_9, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.simple_route_title_desp_10, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.simple_route_title_desp_11, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.simple_route_title_desp_12, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.simple_route_title_desp_13, formatDistance(context,targetDistance), unit) )
                            .random()
                        else->context.getString(R.string.sem_description)
                    }
            // Medium has no milestone text and its regular texts take no arguments
            DifficultyLevel.IDEAL ->
                if( onMultipleOf100 )
                    ""
                else
                    arrayOf(context.getString(R.string.medium_interval_titles_desp_1),
                        context.getString(R.string.medium_interval_titles_desp_2),
                        context.getString(R.string.medium_interval_titles_desp_3),
                        context.getString(R.string.medium_interval_titles_desp_4),
                        context.getString(R.string.medium_interval_titles_desp_5),
                        context.getString(R.string.medium_interval_titles_desp_6),
                        context.getString(R.string.medium_interval_titles_desp_7),
                        context.getString(R.string.medium_interval_titles_desp_8),
                        context.getString(R.string.medium_interval_titles_desp_9),
                        context.getString(R.string.medium_interval_titles_desp_10) )
                        .random()
            // HARD builds each group from two resource families, so the number of candidates
            // differs by group: 12 for repeats and 13 for distance, in both the milestone and the
            // regular sets.
            DifficultyLevel.HARD ->
                if( onMultipleOf100)
                    // Same repeats, then targetDistance, then sem_description order as EASY.
                    when {
                        // Twelve milestone interval candidates: eight from the multiple_interval
                        // family and four from the interval_new family, each filled with repeats.
                        repeats!=null -> arrayOf(context.getString(R.string.hard_multiple_interval_title_desp_1, repeats),
                            context.getString(R.string.hard_multiple_interval_title_desp_2, repeats),
                            context.getString(R.string.hard_multiple_interval_title_desp_3, repeats),
                            context.getString(R.string.hard_multiple_interval_title_desp_4, repeats),
                            context.getString(R.string.hard_multiple_interval_title_desp_5, repeats),
                            context.getString(R.string.hard_multiple_interval_title_desp_6, repeats),
                            context.getString(R.string.hard_multiple_interval_title_desp_7, repeats),
                            context.getString(R.string.hard_multiple_interval_title_desp_8, repeats),
                            context.getString(R.string.hard_interval_new_title_desp_1, repeats),
                            context.getString(R.string.hard_interval_new_title_desp_2, repeats),
                            context.getString(R.string.hard_interval_new_title_desp_3, repeats),
                            context.getString(R.string.hard_interval_new_title_desp_4, repeats) )
                            .random()
                        // Thirteen milestone route candidates: eight from route_target and five
                        // from route_new, each taking the formatted distance and the unit.
                        targetDistance!=null -> arrayOf(context.getString(R.string.hard_route_target_title_desp_1, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.hard_route_target_title_desp_2, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.hard_route_target_title_desp_3, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.hard_route_target_title_desp_4, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.hard_route_target_title_desp_5, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.hard_route_target_title_desp_6, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.hard_route_target_title_desp_7, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.hard_route_target_title_desp_8, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.hard_route_new_title_desp_1, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.hard_route_new_title_desp_2, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.hard_route_new_title_desp_3, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.hard_route_new_title_desp_4, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.hard_route_new_title_desp_5, formatDistance(context,targetDistance), unit) )
                            .random()
                        else->context.getString(R.string.sem_description)
                    }
                else
                    when {
                        // Twelve regular interval candidates: eight title_desp and four
                        // titles_desp strings, each given repeats.
                        repeats!=null -> arrayOf(context.getString(R.string.hard_interval_title_desp_1, repeats),
                            context.getString(R.string.hard_interval_title_desp_2, repeats),
                            context.getString(R.string.hard_interval_title_desp_3, repeats),
                            context.getString(R.string.hard_interval_title_desp_4, repeats),
                            context.getString(R.string.hard_interval_title_desp_5, repeats),
                            context.getString(R.string.hard_interval_title_desp_6, repeats),
                            context.getString(R.string.hard_interval_title_desp_7, repeats),
                            context.getString(R.string.hard_interval_title_desp_8, repeats),
                            context.getString(R.string.hard_interval_titles_desp_1, repeats),
                            context.getString(R.string.hard_interval_titles_desp_2, repeats),
                            context.getString(R.string.hard_interval_titles_desp_3, repeats),
                            context.getString(R.string.hard_interval_titles_desp_4, repeats) )
                            .random()
                        // Thirteen regular route candidates: eight title_desp and five titles_desp
                        // strings, each taking the distance text and the unit.
                        targetDistance!=null -> arrayOf(context.getString(R.string.hard_route_title_desp_1, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.hard_route_title_desp_2, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.hard_route_title_desp_3, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.hard_route_title_desp_4, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.hard_route_title_desp_5, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.hard_route_title_desp_6, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.hard_route_title_desp_7, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.hard_route_title_desp_8, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.hard_route_titles_desp_1, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.hard_route_titles_desp_2, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.hard_route_titles_desp_3, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.hard_route_titles_desp_4, formatDistance(context,targetDistance), unit),
                            context.getString(R.string.hard_route_titles_desp_5, formatDistance(context,targetDistance), unit) )
                            .random()
                        else->context.getString(R.string.sem_description)
                    }
        }
    }

    /**
     * Note the argument order: context comes fourth here, not first as in the other methods. Both
     * outputs come from one-element arrays, so random() always returns that single entry.
     */
    fun getDistanceSummary(laps: Int, targetDistance: Float, unitSystem: String?, context:Context, onMultipleOf100: Boolean): String{
        // Same unit rule as in getLevelDescription: null gives an empty unit, "UNITY_IMPERIAL"
        // gives miles, and anything else gives km.
        var unit = ""
        if ( unitSystem != null )
            unit = if ( unitSystem == "UNITY_IMPERIAL" ) context.getString(R.string.miles) else context.getString(R.string.km)

        // With onMultipleOf100 set, the summary is one fixed string that takes no arguments, so
        // laps, targetDistance and the unit just worked out are not used.
        return if( onMultipleOf100 )
            arrayOf(context.getString(R.string.summary_multiple_interval_summary)).random()
        else
            arrayOf(context.getString(R.string.summary_interval_summary, laps.toString(), formatDistance(context,targetDistance), unit)).random()
    }
    /**
     * Text of a smart suggestion after the user rates a set: keep going (IDEAL), or change the reps
     * or the load by the given difference, up for EASY and down for HARD. The short form fits the
     * compact card.
     */
    fun buildText(
        context: Context,
        level: DifficultyLevel,
        repsDifference: Int? = null,
        loadDifference: Float? = null,
        unit: String? = null,
        isShortText: Boolean = false
    ): String {
        // Only EASY points upward (more reps or more load). HARD, the only other level that
        // reaches the reps and load branches, takes the fewer reps or less load strings.
        val up = level == DifficultyLevel.EASY
        // Branch order: IDEAL first, then reps, then load. A call with both repsDifference and
        // loadDifference therefore gets the reps text, and IDEAL ignores both numbers.
        return when {
            // The IDEAL text takes no format arguments; isShortText only picks between the short
            // and the full resource.
            level == DifficultyLevel.IDEAL ->
                context.getString(if (isShortText) R.string.suggestion_ideal_short else R.string.suggestion_ideal)
            // repsDifference is passed as given, so the resource supplies any sign or wording
            // around it. For example, EASY with 2 fills suggestion_more_reps, or its short form,
            // with 2.
            repsDifference != null -> context.getString(
                if (up) (if (isShortText) R.string.suggestion_more_reps_short else R.string.suggestion_more_reps)
                else (if (isShortText) R.string.suggestion_fewer_reps_short else R.string.suggestion_fewer_reps),
                repsDifference)
            else -> context.getString(
                if (up) (if (isShortText) R.string.suggestion_more_load_short else R.string.suggestion_more_load)
                else (if (isShortText) R.string.suggestion_less_load_short else R.string.suggestion_less_load),
                formatDistance(context, loadDifference ?: 0f), unit ?: "")
        }
    }
}

/*
 * Reads and writes ScreenStartModel lists as JSON with Gson, treating an empty input string as an
 * empty list.
 */
package com.galdeVik.pedro.gymWorkoutPlan.commonUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.ScreenStartModel

abstract class ScreenStartUtils {
    companion object {
        fun jsonToScreenStartList(json: String): ArrayList<ScreenStartModel> {
            return if (json.isEmpty()) {
                ArrayList()
            } else {
                // Gson fills a List type with an ArrayList by default, which suits the ArrayList
                // return type.
                Gson().fromJson(
                    json,
                    object : TypeToken<List<ScreenStartModel>>() {}.type
                )
            }
        }

        fun screenStartListToJson(list: List<ScreenStartModel>): String{
            return Gson().toJson(list)
        }
    }
}

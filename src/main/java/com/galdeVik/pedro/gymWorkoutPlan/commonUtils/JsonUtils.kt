/*
 * Converts lists and maps to and from JSON text with Gson, through companion helpers that build a
 * new Gson on each call. The list writers turn an empty list into an empty string. The matching
 * readers turn an empty string back into an empty list, so empty values round-trip without
 * parsing.
 */
package com.galdeVik.pedro.gymWorkoutPlan.commonUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionNotificationModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.FreestyleWorkoutModel

/**
 * Only the companion object holds members, so callers use the helpers without creating an
 * instance.
 */
abstract class JsonUtils {

    companion object {

        fun arrayListIntToJson(arrayList: ArrayList<Int>): String {
            return if (arrayList.isEmpty()) {
                ""
            } else {
                // The TypeToken fixes the declared element type, so for [1, 2] the output is
                // "[1,2]".
                Gson().toJson(arrayList, object : TypeToken<ArrayList<Int>>() {}.type)
            }
        }

        fun arrayListStringFromJson(json: String): ArrayList<String> {
            val retorno = arrayListOf<String>()
            // Only the exact empty string skips parsing. Any other text, including malformed JSON,
            // goes to Gson, and its parse errors reach the caller.
            if (json != "") {
                val typeMyType = object : TypeToken<ArrayList<String>>() {}.type
                retorno.addAll(Gson().fromJson(json, typeMyType))
            }
            return retorno
        }

        fun arrayListStringToJson(arrayList: ArrayList<String>): String {
            return if (arrayList.isEmpty()) {
                ""
            } else {
                Gson().toJson(arrayList, object : TypeToken<ArrayList<String>>() {}.type)
            }
        }

        fun jsonToArrayListInt(json: String): ArrayList<Int> {
            val retorno = arrayListOf<Int>()
            if (json != "") {
                val typeMyType = object : TypeToken<ArrayList<Int>>() {}.type
                // The token's Int element type makes a JSON number such as 3 come back as an Int
                // rather than Gson's default Double.
                retorno.addAll(Gson().fromJson(json, typeMyType))
            }
            return retorno
        }

        /**
         * Unlike the list readers, this has no empty-string guard, so the input goes straight to
         * Gson.
         */
        fun jsonToDayHourHashMap(json: String?): HashMap<String, Long> {
            val listType = object : TypeToken<HashMap<String, Long>>() {}.type
            return Gson().fromJson(json, listType)
        }

        fun jsonToFreestyleWorkoutModelList(json: String): ArrayList<FreestyleWorkoutModel> {
            val retorno = arrayListOf<FreestyleWorkoutModel>()
            if (json != "") {
                val typeMyType = object : TypeToken<ArrayList<FreestyleWorkoutModel>>() {}.type
                retorno.addAll(Gson().fromJson(json, typeMyType))
            }
            return retorno
        }

        fun jsonToPromotionNotificationModelList(json: String): ArrayList<PromotionNotificationModel> {
            val retorno = arrayListOf<PromotionNotificationModel>()
            if (json != "") {
                val typeMyType = object : TypeToken<ArrayList<PromotionNotificationModel>>() {}.type
                retorno.addAll(Gson().fromJson(json, typeMyType))
            }
            return retorno
        }

        /**
         * With no type token, Gson serializes each element by its runtime class. An empty list
         * yields "[]", not the empty string that the other writers return.
         */
        fun toJson2(list: ArrayList<*>): String {
            return Gson().toJson(list)
        }
    }
}

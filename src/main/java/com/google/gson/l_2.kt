package com.google.gson

/** Gson under the name the reminder code calls it by; [b] reads [json] as an object of [classOfT]. */
class l_2 {
    private val gson = Gson()

    fun <T> b(classOfT: Class<T>, json: String): T = gson.fromJson(json, classOfT)
}

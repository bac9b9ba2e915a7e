package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.firestore.exercisePopularityPackage

import android.content.Context
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions

/**
 * Counts how often each built-in exercise is chosen: one document per exercise tag in the Firestore
 * collection "exercise_popularity", holding a "counter" field (MainActivity reads these back into
 * OBJECT_POPULARITY_KEY).
 */
object FirestoreExercisePopularityHelper {

    fun incrementPopularity(context: Context?, exerciseTag: Int) {
        val document = FirebaseFirestore.getInstance().collection("exercise_popularity").document(exerciseTag.toString())
        document.set(hashMapOf<String, Any>("counter" to FieldValue.increment(1)), SetOptions.merge())
    }
}

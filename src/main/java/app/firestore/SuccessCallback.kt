package app.firestore

import com.galdeVik.pedro.gymWorkoutPlan.commonModel.ProductModel
import com.google.firebase.firestore.DocumentSnapshot

/**
 * A Firestore read's success, handed on to next as the model it holds: kind 3 reads a
 * ProductModel (null when the document is missing).
 */
class SuccessCallback(private val kind: Int, private val next: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            3 -> next((result as DocumentSnapshot).toObject(ProductModel::class.java))
            else -> next(result)
        }
    }
}

/*
 * Suspends the caller until a Firestore document for one exercise view, keyed by country and
 * exerciseViewId, has been fetched, has failed, or cannot be looked up. The country comes from the
 * default locale, or else from the SIM. The listeners attached to the request resume the
 * coroutine, and it resumes with null when no country is known.
 */
package app.onboarding.viewmodel

import android.content.Context
import android.telephony.TelephonyManager
import app.dispatch4.ImageBackupSuccessListener
import app.dispatch4.ResumeOnFailureListener
import app.firestore.DocumentListener
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ExerciseViewFetcher(
    private val repository: OnboardingViewModel,
    private val exerciseViewId: String
) {
    suspend fun fetch() {
        val source = repository.repository
        // The value this coroutine resumes with is discarded. fetch returns only once something
        // calls resume on cont.
        suspendCoroutine<Any?> { cont ->
            val firestore = Firebase.firestore
            var country: String = Locale.getDefault().country
            // fall back to the SIM country when the locale has none
            if (country.isEmpty()) {
                val telephonyManager = source.application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                val simCountry = telephonyManager?.simCountryIso
                // A null or empty SIM code becomes the marker "UNAVAILABLE". Otherwise a code such
                // as "de" becomes "DE", matching the upper-case form of a locale country.
                country = if (simCountry == null || simCountry == "") "UNAVAILABLE" else simCountry.uppercase(Locale.ROOT)
            }
            // This rejects both an empty locale country and the marker, so no request is made
            // without a real country.
            if (country.isNotEmpty() && country != "UNAVAILABLE") {
                val reference = firestore.collection("DatabaseExerciseView").document(country)
                    .collection("ExerciseViewTypes").document(exerciseViewId)
                reference.get()
                    .addOnSuccessListener(ImageBackupSuccessListener(DocumentListener(6, reference, cont)))
                    .addOnFailureListener(ResumeOnFailureListener(cont, 2))
            } else {
                // Resuming with null keeps the caller from staying suspended when there is nothing
                // to fetch.
                cont.resume(null)
            }
        }
    }
}

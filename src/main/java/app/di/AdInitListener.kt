/*
 * Receives the ads SDK's initialization-complete callback; the handler ignores the status and only
 * reads ApplicationClass.FLAG_NONE.
 */
package app.di

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.galdeVik.pedro.gymWorkoutPlan.ApplicationClass

class AdInitListener : OnInitializationCompleteListener {

	override fun onInitializationComplete(status: InitializationStatus) {
		ApplicationClass.FLAG_NONE
	}

}

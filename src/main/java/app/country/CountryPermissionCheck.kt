/*
 * Processes a finished Firestore query. It collects every returned document id into a list and
 * saves that list to preferences. It also saves the device's network country code. If the code
 * equals any id, it initializes and starts the AppsFlyer SDK with the app's dev key. A failed task
 * only logs its exception and saves nothing.
 */
package app.country

import android.content.Context
import android.telephony.TelephonyManager
import android.util.Log
import app.billing2.AppHelpers
import app.di.AppHolder
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import com.galdeVik.pedro.gymWorkoutPlan.R
import java.util.Locale

class CountryPermissionCheck(val task: Task<QuerySnapshot>, val app: AppHolder) {
    fun run() {

        if (task.isSuccessful) {
            val list = mutableListOf<String>()
            // An empty result saves an empty list and never starts the SDK.
            for (document in task.result!!) {
                list.add(document.id)
            }


            AppHelpers.saveStringList(
                app.app.applicationContext,
                "country_permission_list",
                list
            )

            val currentCountry =
                (app.app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)

            // The code is uppercased with Locale.ROOT, so "us" becomes "US" whatever the device
            // locale. As a result it can only match ids written in upper case.
            val countryCode = currentCountry.networkCountryIso.uppercase(Locale.ROOT)
            AppHelpers.saveStringPreference(
                app.app.applicationContext,
                "current_country",
                countryCode
            )


            Log.d("TAG_event", "onCallback: $countryCode")


            // Every id equal to the code runs init and start, so a duplicated id runs them more
            // than once.
            for (s in list) {
                if (s == countryCode) {

                    AppsFlyerLib.getInstance().init(
                        app.app.getString(R.string.af_dev_key),
                        null,
                        app.app.applicationContext
                    )
                    AppsFlyerLib.getInstance().start(app.app.applicationContext)


                    Log.d("TAG_event", "AppFlyerStart: $s")

                }
            }

        } else {
            Log.d("TAG_TEST_ERROR", "readData: ${task.exception}")
        }
    }
}

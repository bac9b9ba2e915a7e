/*
 * Looks up subscription plans, promotions and promotion notifications in Cloud Firestore. The
 * document path is chosen from the saved or device language, a stored locale group, and two Remote
 * Config values. The companion functions report through success and error callbacks, while
 * fetchPromotions and fetchNotifications suspend on the server read and return an empty list on
 * failure. detectCountry turns the device country code into a group id by matching string fields
 * of regular-offer documents, and fetchPromotions calls it when online. Instances also create and
 * release a digest holder or thread pool chosen by variant, and compare module versions through
 * ModuleVersions.
 */
package app.ui2

import android.content.Context
import android.content.res.Resources
import android.telephony.TelephonyManager
import app.billing2.AppHelpers
import app.data.repository.LocalDataSource
import app.db.DatabaseHelper
import app.digest.DigestHolder
import app.keys.ResourceHolder
import app.pool.ResourceFactory
import app.util5.AppUtils
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import com.google.firebase.local.LocalStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionNotificationModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.SubscriptionType
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.SubscriptionsModel as SubscriptionPlan
import io.grpc.internal.X1_2
import io.grpc.internal.b0_2
import kotlinx.coroutines.tasks.await
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * variant is fixed at construction and decides both what a() creates and whether c() shuts the
 * instance down, so a() and c() must be used on the same object.
 */
class PromotionRepository(val variant: Int) : ExerciseAdapterFactory, VersionComparator,
    ResourceFactory<Any>, ResourceHolder<Any>, X1_2<Any> {
    companion object {
        @JvmStatic
        fun fetchTrialPlan(
            context: Context,
            onSuccess: (SubscriptionPlan?) -> Unit,
            onError: () -> Unit
        ) {
            // Any stored purchase event ends the lookup with onSuccess(null), so a caller with
            // purchase history receives no trial plan and no Firestore read happens.
            val dbHelper = DatabaseHelper(context)
            val purchaseList = dbHelper.getPurchaseFirebaseEvents()
            if (purchaseList.isNotEmpty()) {
                onSuccess(null)
                return
            }
            var lang = ""
            try{
                // A stored "-1", which is also the default when the key is absent, means no
                // language was chosen, so the device locale is used instead.
                lang = context.getSharedPreferences("GERAL", Context.MODE_PRIVATE).getString("lang", "-1")!!
            }catch (e: NullPointerException){}

            if (lang == "-1") {
                // The locale string, for example "en_US", is cut to its first two characters
                // below.
                val currentLocale: Locale = context.resources.configuration.locale
                lang=currentLocale.toString()
            }

            // Requires lang to have at least two characters, or substring throws; "pt_BR" becomes
            // "pt", and country starts as that same code.
            lang = lang.substring(0,2)
            var country = lang.substring(0,2)//locale


            // An empty string means no locale group has been stored.
            val groupName = AppHelpers.getStringPreference(context,"LOCALE_BASED_GROUP","")!!

            val remoteConfig = FirebaseRemoteConfig.getInstance()
            // Any Remote Config value other than "DEFAULT" moves every read to the android_v1
            // collection.
            val isProdPromotion = remoteConfig.getString("alternative_path_version_of_promotions") == "DEFAULT"

            // Fetch the appropriate path based on the prod promotion version
            val pathVersion = if (isProdPromotion) "android" else "android_v1"

            // With the group list flag on, the language code is replaced by the stored group, or
            // "group0" when none is stored; with it off, the language code names the collection.
            val useNewCountryVersion = remoteConfig.getBoolean("use_promo_from_group_list")
            if (useNewCountryVersion){
                if (groupName!=""){
                    country = groupName
                }else{
                    country = "group0"
                }

            }
            // The flag also switches the parent document, so language codes are read under
            // subscription and group ids under subscriptionByCountry.
            val monetizationRef = FirebaseFirestore.getInstance().collection("monetization")
                .document(if (useNewCountryVersion) "subscriptionByCountry" else "subscription")
                .collection(pathVersion)
            // Example: flag on, group "group3", default path gives
            // monetization/subscriptionByCountry/android/basic_plan/group3/trial.
            monetizationRef
                .document("basic_plan").collection(country).document("trial")
                .get(Source.SERVER)
                .addOnSuccessListener { document ->
                    val subscriptionPlan = document.toObject(SubscriptionPlan::class.java)
                    onSuccess(subscriptionPlan)
                }
                .addOnFailureListener {
                    onError()
                }
        }
        /** The plan of this type, under the name the annual plan sheet asks for it by. */
        @JvmStatic
        fun getSubscription(
            context: Context,
            subscriptionType: SubscriptionType,
            onSuccess: (SubscriptionPlan?) -> Unit,
            onError: () -> Unit
        ) = fetchSubscriptionPlan(context, subscriptionType, onSuccess, onError)

        /**
         * Resolves the path exactly as fetchTrialPlan does, without the purchase check, and ends
         * it with the plan type instead of "trial".
         */
        @JvmStatic
        fun fetchSubscriptionPlan(
            context: Context,
            subscriptionType: SubscriptionType,
            onSuccess: (SubscriptionPlan?) -> Unit,
            onError: () -> Unit
        ) {
            var lang = ""
            try{
                lang = context.getSharedPreferences("GERAL", Context.MODE_PRIVATE).getString("lang", "-1")!!
            }catch (e: NullPointerException){}

                if (lang == "-1") {
                    val currentLocale: Locale = context.resources.configuration.locale
                    lang=currentLocale.toString()
                }

             lang = lang.substring(0,2)
            var country = lang.substring(0,2)//locale

            val groupName = AppHelpers.getStringPreference(context,"LOCALE_BASED_GROUP","")!!

            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val isProdPromotion = remoteConfig.getString("alternative_path_version_of_promotions") == "DEFAULT"

            // Fetch the appropriate path based on the prod promotion version
            val pathVersion = if (isProdPromotion) "android" else "android_v1"

            val useNewCountryVersion = remoteConfig.getBoolean("use_promo_from_group_list")
            if (useNewCountryVersion){
                if (groupName!=""){
                    country = groupName
                }else{
                    country = "group0"
                }

            }



            // Fetch the subscription plan based on type
            val planType = when (subscriptionType) {
                // The when is used as a value with no else branch, so a new SubscriptionType
                // constant must be mapped here before the code compiles.
                SubscriptionType.PRIMARY -> "primary"
                SubscriptionType.SECONDARY -> "secondary"
                SubscriptionType.TERTIARY -> "tertiary"
                SubscriptionType.LIFETIME -> "lifetime"
            }

            val monetizationRef = FirebaseFirestore.getInstance().collection("monetization")
                .document(if (useNewCountryVersion) "subscriptionByCountry" else "subscription")
                .collection(pathVersion)
            // Example: SECONDARY with the flag off and lang "de" reads
            // monetization/subscription/android/basic_plan/de/secondary.
            monetizationRef
                .document("basic_plan").collection(country).document(planType)
                .get(Source.SERVER)
                .addOnSuccessListener { document ->
                    val subscriptionPlan = document.toObject(SubscriptionPlan::class.java)
                    onSuccess(subscriptionPlan)
                }
                .addOnFailureListener {
                    onError()
                }
        }
    }

    // Creates the pooled instance for this variant: a SHA-256 digest holder or a cached thread pool.
    override fun a(): Any {
        when (variant) {
            6 -> try {
                return DigestHolder(MessageDigest.getInstance("SHA-256"))
            } catch (e: NoSuchAlgorithmException) {
                // The checked NoSuchAlgorithmException is rethrown unchecked, so a() can still
                // return Any without declaring it.
                throw RuntimeException(e)
            }
            else -> return Executors.newCachedThreadPool(b0_2.e(""))
        }
    }

    override fun update(keyBytes: ByteArray, value: Any, digest: MessageDigest) {
        // Nothing is added to the digest.
    }

    // Shuts down the thread pool; a digest holder (variant 6) has nothing to release.
    override fun c(instance: Any) {
        // The cast expects the instance a() built for this same variant; any other object throws
        // ClassCastException.
        if (variant != 6) (instance as ExecutorService).shutdown()
    }

    /**
     * Returns promotions for the user's language or group, paid state and offer type, read from
     * the server, or an empty list on any failure.
     */
    suspend fun fetchPromotions(
        context: Context,
        promotionType: String,
        isPaid: Boolean,
        localDataSource: LocalDataSource
    ): List<PromotionModel> {
        // Check if contextual promotions should be displayed
        if (promotionType == "regular_offer") {
            // For regular offers, one purchase event from any screen other than
            // subscriptions_plans_screen suppresses all results; no events, or only events from
            // that screen, let the fetch continue.
            val purchaseList = localDataSource.dbHelper.getPurchaseFirebaseEvents()
            if (purchaseList.isNotEmpty()) {
                for (obj in purchaseList) {
                    if (obj.screen !="subscriptions_plans_screen" ) {
                        return emptyList()
                    }
                }
            }
        }


        // Starting at "-1" here means a caught exception also falls back to the device locale.
        var lang = "-1"
        try {
            lang = context.getSharedPreferences("GERAL", Context.MODE_PRIVATE)
                .getString("lang", "-1")!!
        } catch (e: NullPointerException) {
        }

        if (lang == "-1") {
            val currentLocale: Locale = context.resources.configuration.locale
            lang = currentLocale.toString()
        }

         // The two-letter code is the collection id whenever the group list flag is off.
         lang = lang.substring(0,2)

        // Fetch the country based on network availability
        val country =
            if (!AppUtils.hasActiveNetworkSafe(context)) { // check if app has internet access
                // Offline, the group stored earlier is reused without any network read.
                AppHelpers.getStringPreference(
                    context,
                    "LOCALE_BASED_GROUP",
                    ""
                )!!
            } else {
                // Online, the group is resolved again from the device country; an empty result
                // becomes "group0" below.
                detectCountry(context)  // if has internet, recalculate country
            }

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val isProdPromotion = remoteConfig.getString("alternative_path_version_of_promotions") == "DEFAULT"

        // Fetch the appropriate path based on the prod promotion version
        val pathVersion = if (isProdPromotion) "android" else "android_v1"

        val useNewCountryVersion = remoteConfig.getBoolean("use_promo_from_group_list")
        // Example: flag off and lang "fr" gives "fr"; flag on with detected "group2" gives
        // "group2"; flag on with "" gives "group0".
        var promoRefCountry = lang
        if (useNewCountryVersion){
            if (country!=""){
                promoRefCountry = country
            }else{
                promoRefCountry = "group0"
            }

        }
        val monetizationRef = FirebaseFirestore.getInstance().collection("monetization")
            .document(if (useNewCountryVersion) "subscriptionByCountry" else "subscription")
            .collection(pathVersion)
        monetizationRef.get(Source.SERVER)

        // Determine the promotion type path based on conditions
        val selectedPromotionType = when {
            // Every type other than these two names maps to seasonal_offer, for instance "" or
            // "banner".
            promotionType == "regular_offer" -> "regular_offer"
            promotionType == "special_offer" -> "special_offer"
            else -> "seasonal_offer"
        }

        // Example path:
        // monetization/subscriptionByCountry/android/paid_user/special_offer/group2/promotions; a
        // failed read returns emptyList() from the whole function.
        val querySnapshot = try {
            // Construct the query based on the conditions
            val query = monetizationRef
                .document(if (isPaid) "paid_user" else "free_user")
                .collection(selectedPromotionType).document(promoRefCountry)
                .collection("promotions")

            // Perform the query asynchronously and get the list of promotions
            query.get(Source.SERVER).await()
        } catch (e: Throwable) {
            // Handle exceptions
            return emptyList() // Return an empty list in case of error
        }
        // RENEWAL_DISCOUNT promotions are dropped from special offers only when this preference is
        // false and the renewal screen version is "DEFAULT"; either one alone keeps them.
        val renewalPromotion = AppHelpers.getBooleanPreference(context,"ABLE_TO_SHOW_RENEW_PROMOTION", false)
        val permitAllPromotions = (remoteConfig.getString("show_renewal_promotion_screen_version") != "DEFAULT")
        var updatedList: List<PromotionModel> = querySnapshot.toObjects(PromotionModel::class.java)
        if (promotionType == "special_offer" && !renewalPromotion && !permitAllPromotions){
            updatedList = updatedList.filter { it.type != "RENEWAL_DISCOUNT" }
        }
        return updatedList
    }

    /**
     * Follows fetchPromotions down to a single promotion document named by groupName, then reads
     * its notification subcollection. Unlike fetchPromotions, it uses only the stored group, never
     * detectCountry, and applies no purchase check or filter.
     */
    suspend fun fetchNotifications(
        context: Context,
        promotionType: String,
        isPaid: Boolean,
        groupName: String // this is the id of the promotion document
    ): List<PromotionNotificationModel> {
        var lang = "-1"
        try {
            lang = context.getSharedPreferences("GERAL", Context.MODE_PRIVATE)
                .getString("lang", "-1")!!
        } catch (e: NullPointerException) {
        }

        if (lang == "-1") {
            val currentLocale: Locale = context.resources.configuration.locale
            lang = currentLocale.toString()
        }

        lang = lang.substring(0, 2)
        // country stays the language code; it is used only when the group list flag is off.
        var country = lang.substring(0, 2) // locale

        val localeGroup = AppHelpers.getStringPreference(context, "LOCALE_BASED_GROUP", "")!!

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val isProdPromotion = remoteConfig.getString("alternative_path_version_of_promotions") == "DEFAULT"

        // Fetch the appropriate path based on the prod promotion version
        val pathVersion = if (isProdPromotion) "android" else "android_v1"


        val useNewCountryVersion = remoteConfig.getBoolean("use_promo_from_group_list")
        var promoRefCountry = country
        if (useNewCountryVersion) {
            // Example: flag on and no stored group gives "group0"; with stored "group5" the path
            // uses "group5".
            promoRefCountry = when {
                localeGroup!="" -> {
                    localeGroup
                }
                else -> {
                    "group0"
                }
            }
        }
        val monetizationRef = FirebaseFirestore.getInstance().collection("monetization")
            .document(if (useNewCountryVersion) "subscriptionByCountry" else "subscription")
            .collection(pathVersion)
        monetizationRef.get(Source.SERVER)

        // Determine the promotion type path based on conditions
        val selectedPromotionType = when {
            promotionType == "regular_offer" -> "regular_offer"
            promotionType == "special_offer" -> "special_offer"
            else -> "seasonal_offer"
        }

        // Example path:
        // monetization/subscription/android_v1/free_user/regular_offer/es/promotions/{groupName}/notification.
        val querySnapshot = try {
            // Construct the query based on the conditions
            val query = monetizationRef
                .document(if (isPaid) "paid_user" else "free_user")
                .collection(selectedPromotionType).document(promoRefCountry)
                .collection("promotions")
                .document(groupName)
                .collection("notification")

            // Perform the query asynchronously and get the list of notifications
            query.get(Source.SERVER).await()
        } catch (e: Throwable) {
            // Handle exceptions
            return emptyList() // Return an empty list in case of error
        }
        // Each notification document is mapped to the model in query order; an empty collection
        // yields an empty list.
        return querySnapshot.toObjects(PromotionNotificationModel::class.java)
    }

    /**
     * Picks a country code in order: SIM country ISO, then the default locale country, then
     * characters 3 to 5 of the system locale. It returns the id of the first regular-offer
     * document with a matching string field, or "" when nothing matches or the read fails.
     */
    suspend fun detectCountry(
        context: Context
    ): String {
        val firebaseFirestore = FirebaseFirestore.getInstance()
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val tMgr = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        var countryLocal = tMgr?.simCountryIso ?: "UNAVAILABLE"
        // An empty SIM ISO is treated like a missing telephony service.
        if (countryLocal == "") {
            countryLocal = "UNAVAILABLE"
        }

        if (countryLocal.equals("UNAVAILABLE")) {
            countryLocal = Locale.getDefault().country
        }
        if (countryLocal == "") {
            val currentLocale: java.util.Locale? = Resources.getSystem().configuration.locales.get(0)
            // "pt_BR" has length 5 and yields "BR"; a shorter string such as "pt" leaves the code
            // empty.
            if (currentLocale.toString().length >= 5) {
                countryLocal = currentLocale.toString().substring(3, 5)
            }
        }

        val result = ""
        val isProdPromotion = firebaseRemoteConfig.getString("alternative_path_version_of_promotions") == "DEFAULT"

        try {
            // This get() uses the default source, so Firestore may answer from its cache when the
            // server is unreachable, unlike the SERVER reads elsewhere.
            val querySnapshot = firebaseFirestore.collection("monetization").document("subscriptionByCountry")
                .collection(if (isProdPromotion) "android" else "android_v1").document("free_user")
                .collection("regular_offer").get().await()
            try {
                for (documentSnapshot in querySnapshot.documents) {
                    val map = documentSnapshot.data
                    if (map != null) {
                        for ((_, value) in map) {
                            // The comparison ignores case, so a lowercase SIM ISO such as "br"
                            // matches a stored "BR"; the first matching document in query order
                            // wins.
                            if (value is String && value.equals(countryLocal, ignoreCase = true)) {
                                return documentSnapshot.id
                            }
                        }
                    }
                }
            } catch (e: Exception) { }
        } catch (e: Exception) {
            // A failed read gives the same "" as finding no match, and callers turn it into
            // "group0".
            return result
        }
        return ""
    }

    /**
     * Fills a ControlClickListener with both versions and a comparison code taken from
     * versionChecker, not from this instance.
     */
    override fun compareVersions(
        context: Context,
        packageName: String,
        versionChecker: ExerciseAdapterFactory
    ): ControlClickListener {
        val versionInfo =  ControlClickListener()
        val availableVersion = versionChecker.getAvailableVersion(context, packageName)
        versionInfo.availableVersion = availableVersion

        // true is passed as force to the installed-version lookup.
        val installedVersion = versionChecker.getInstalledVersion(context, packageName, true)
        versionInfo.installedVersion = installedVersion

        // Example: 0 and 0 give 0; available 5 and installed 3 give -1; 4 and 4 also give -1; 3
        // and 5 give 1.
        versionInfo.comparison = when {
            availableVersion == 0 && installedVersion == 0 -> 0
            availableVersion >= installedVersion -> -1
            else -> 1
        }

        return versionInfo
    }

    /** Whether promotions can be fetched now: the app has internet access (as fetchPromotions checks). */
    fun isAvailable(): Boolean = AppUtils.hasActiveNetworkSafe(LocalStore.context())

    override fun getInstalledVersion(context: Context, packageName: String, force: Boolean): Int {
        // Delegation lets this object serve as the versionChecker passed to compareVersions.
        return ModuleVersions.getInstalledVersion(context, packageName, force)
    }

    override fun getAvailableVersion(context: Context, packageName: String): Int {
        // Also delegates, so both versions come from ModuleVersions when this object is the
        // checker.
        return ModuleVersions.getAvailableVersion(context, packageName)
    }
}

package app.request

import android.content.Context
import com.facebook.FacebookSdk
import java.util.concurrent.Executor

/** The application context, app id and executor the Facebook SDK was set up with. */
object AppContextProvider {
    @JvmStatic
    fun getApplicationContext(): Context = FacebookSdk.getApplicationContext()

    @JvmStatic
    fun getContext(): Context = getApplicationContext()

    @JvmStatic
    fun getApplicationId(): String = FacebookSdk.getApplicationId()

    @JvmStatic
    fun getExecutor(): Executor = FacebookSdk.getExecutor()

    /** The Graph API version the SDK calls, e.g. "v17.0". */
    @JvmStatic
    fun apiVersion(): String = FacebookSdk.getGraphApiVersion()

    /** The application context (as getApplicationContext). */
    val instance: Context get() = getApplicationContext()
}

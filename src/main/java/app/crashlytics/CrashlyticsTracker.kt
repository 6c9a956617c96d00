/*
 * Sends the app's crash logging to Firebase Crashlytics. The constructor gets the Crashlytics
 * component from the default FirebaseApp and sets the market and service-handler custom keys once.
 * After that, log, logError, setUserId and setXAppId pass on messages, exceptions and identifiers.
 * The last user id and device id are cached, so setting the same value again makes no Crashlytics
 * call.
 */
package app.crashlytics

import app.deeplink.AppStore
import app.logging.CrashLogger
import app.platform.ServiceResolver
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsTracker(market: AppStore, platformServicesProvider: ServiceResolver) : CrashLogger {

    private val platformServices: ServiceResolver = platformServicesProvider
    /**
     * Throws NullPointerException when the default app has no Crashlytics component, and
     * FirebaseApp.getInstance needs Firebase to be initialized before this class is built.
     */
    private val crashlytics: FirebaseCrashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
        ?: throw NullPointerException("FirebaseCrashlytics component is not present.") // FirebaseCrashlytics.getInstance()

    // Stored to avoid modifying/passing to the crashlytics any duplicate information.
    private var xAppId: String? = null
    private var userId: String? = null

    init {
        crashlytics.setCustomKey("market", market.storeName)
        crashlytics.setCustomKey("services", platformServices.getHandler().toString())
    }

    override fun log(string: String?) {
        // A null message is dropped, not logged.
        string?.let { msg ->
            crashlytics.log(msg)
        }
    }

    override fun logError(t: Throwable, msg: String) {
        crashlytics.recordException(t)
    }

    override fun setUserId(newUserId: String?) {
        if (userId != newUserId) {
            userId = newUserId
            // Clearing to null sends an empty string; for example, setUserId(null) after "42"
            // stores null and sends "".
            crashlytics.setUserId(userId ?: "")
        }
    }

    override fun setXAppId(newXAppId: String?) {
        if (xAppId != newXAppId) {
            xAppId = newXAppId
            crashlytics.setCustomKey("device_id", xAppId ?: "")
        }
    }

    companion object {
    }
}

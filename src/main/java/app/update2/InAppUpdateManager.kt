package app.update2

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import app.deeplink.AppStore
import app.logging.CrashReporter2
import app.update3.InAppUpdateHandler
import ta.a_2
import ta.b_2
import ta.d_2
import ta.i_2
import ta.v_2
import ta.x_2

/**
 * Play-only update flow; any other store gets the open-market callback instead.
 */
class InAppUpdateManager(
    private val onOpenMarket: () -> Unit,
    private val onUpdateDownloaded: () -> Unit,
    private val market: AppStore,
    private val crashReporterProvider: CrashReporter2,
    appContext: Context,
) : InAppUpdateHandler {

    private val appUpdateManager =
        lazy {
            // Stays null outside Play, so every later call chain is null-safe and does nothing
            // there.
            if (market == AppStore.PLAYMARKET) {
                // The factory is shared and created only once
                val factory =
                    synchronized(d_2::class.java) {
                        if (d_2.a == null) {
                            // Prefers the application context so the shared factory never holds an
                            // Activity.
                            d_2.a = x_2(i_2(appContext.applicationContext ?: appContext))
                        }
                        d_2.a
                    }
                factory.a.zza() as b_2
            } else {
                null
            }
        }

    private val installStateListener = InstallStateListener(this)

    private fun getAppUpdateManager() = appUpdateManager.value

    private fun showInAppUpdateUIMessage() {
        onOpenMarket()
    }

    override fun checkForUpdate(activity: Activity) {
        if (market != AppStore.PLAYMARKET) {
            showInAppUpdateUIMessage()
            return
        }
        // Result listeners run asynchronously, after this method returns.
        getAppUpdateManager()
            ?.c()
            ?.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.a == 2) { // Update is available
                    try {
                        // The listener is registered before the flow starts so no install state
                        // change is missed.
                        getAppUpdateManager()?.d(installStateListener)
                        startUpdateFlow(activity, appUpdateInfo)
                    } catch (e: IntentSender.SendIntentException) {
                        crashReporterProvider.logError(
                            e,
                            "Fails to start in app update flexible flow"
                        )
                        // If the flow never started, the listener is removed so it does not stay
                        // attached.
                        getAppUpdateManager()?.b(installStateListener)
                        showInAppUpdateUIMessage()
                    }
                } else {
                    showInAppUpdateUIMessage()
                }
            }
            ?.addOnFailureListener {
                // Any failure to query the store falls back to sending the user to the market.
                if (market == AppStore.PLAYMARKET) {
                    showInAppUpdateUIMessage()
                }
            }
    }

    override fun checkUpdateInProgressOnResume(activity: Activity) {
        if (market != AppStore.PLAYMARKET) {
            return
        }
        // Runs on resume to pick up an update started earlier or already downloaded.
        getAppUpdateManager()?.c()?.addOnSuccessListener { info ->
            when {
                // An update flow already in progress is shown again.
                info.a == 3 -> {
                    startUpdateFlow(activity, info)
                }

                // The listener is attached again here because a declined or restarted screen may
                // have dropped it.
                info.b == 11 -> {
                    getAppUpdateManager()?.d(installStateListener)
                    onUpdateDownloaded()
                }
            }
        }
    }

    override fun completeUpdate() {
        getAppUpdateManager()?.completeUpdate()
    }

    override fun handleInAppUpdateResult(requestCode: Int, resultCode: Int) {
        // Only a non-OK result for this request detaches the listener; other request codes are
        // ignored.
        if (requestCode == REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            getAppUpdateManager()?.b(installStateListener)
        }
    }

    private fun startUpdateFlow(activity: Activity, appUpdateInfo: a_2) {
        // Throws IllegalArgumentException if called for any store other than Play.
        require(market == AppStore.PLAYMARKET)

        try {
            getAppUpdateManager()?.a(
                appUpdateInfo,
                activity,
                // Update type 1, with both option bits marked as set
                v_2().apply {
                    a = 1
                    b = (b.toInt() or 1 or 2).toByte()
                }.a(),
            )
        } catch (e: IntentSender.SendIntentException) {
            crashReporterProvider.logError(
                e,
                "IntentSender.SendIntentException",
            )
            showInAppUpdateUIMessage()
        }
    }

    private companion object {
        const val REQUEST_CODE = 976
    }
}

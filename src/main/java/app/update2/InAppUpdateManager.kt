/*
 * Drives Google Play in-app updates for an Activity using the immediate update type. For other
 * stores, or when Play cannot start the flow, it falls back to the onOpenMarket callback.
 * checkForUpdate queries update info and starts the flow, while checkUpdateInProgressOnResume
 * resumes an interrupted flow or reports a finished download. handleInAppUpdateResult and
 * completeUpdate close the flow out. One install-state listener is registered before starting the
 * flow, or on finding a downloaded update, and calls onUpdateDownloaded when the download
 * finishes.
 */
package app.update2

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import app.deeplink.AppStore
import app.logging.CrashReporter2
import app.update3.InAppUpdateHandler
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class InAppUpdateManager(
    private val onOpenMarket: () -> Unit,
    private val onUpdateDownloaded: () -> Unit,
    private val market: AppStore,
    private val crashReporterProvider: CrashReporter2,
    appContext: Context,
) : InAppUpdateHandler {

    /**
     * Built on first use and null for any store other than PLAYMARKET, so every call through
     * getAppUpdateManager is null-safe.
     */
    private val appUpdateManager =
        lazy {
            if (market == AppStore.PLAYMARKET) {
                // Prefers the application context so the manager never holds an Activity.
                AppUpdateManagerFactory.create(appContext.applicationContext ?: appContext)
            } else {
                null
            }
        }

    /**
     * One instance shared by every register and unregister call, so unregistering removes the same
     * object that was added.
     */
    private val installStateListener = InstallStateListener(this)

    private fun getAppUpdateManager() = appUpdateManager.value

    private fun showInAppUpdateUIMessage() {
        onOpenMarket()
    }

    override fun checkForUpdate(activity: Activity) {
        // Non-Play stores skip the Play API entirely and go straight to the market callback.
        if (market != AppStore.PLAYMARKET) {
            showInAppUpdateUIMessage()
            return
        }
        getAppUpdateManager()
            ?.appUpdateInfo
            ?.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    try {
                        // Registered before the flow starts so the download state change is not
                        // missed.
                        getAppUpdateManager()?.registerListener(installStateListener)
                        startUpdateFlow(activity, appUpdateInfo)
                    } catch (e: IntentSender.SendIntentException) {
                        crashReporterProvider.logError(
                            e,
                            "Fails to start in app update flexible flow"
                        )
                        // Undoes the registration above before falling back, so no listener stays
                        // attached for a flow that never started.
                        getAppUpdateManager()?.unregisterListener(installStateListener)
                        showInAppUpdateUIMessage()
                    }
                } else {
                    showInAppUpdateUIMessage()
                }
            }
            ?.addOnFailureListener {
                if (market == AppStore.PLAYMARKET) {
                    showInAppUpdateUIMessage()
                }
            }
    }

    /**
     * Meant for resume; does nothing outside Play.
     */
    override fun checkUpdateInProgressOnResume(activity: Activity) {
        if (market != AppStore.PLAYMARKET) {
            return
        }
        getAppUpdateManager()?.appUpdateInfo?.addOnSuccessListener { info ->
            when {
                // An immediate update left in progress, for instance after the app was
                // backgrounded, is restarted so the user returns to the update screen.
                info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                    startUpdateFlow(activity, info)
                }

                // A finished download is reported directly, and the listener is registered again
                // for later state changes.
                info.installStatus() == InstallStatus.DOWNLOADED -> {
                    getAppUpdateManager()?.registerListener(installStateListener)
                    onUpdateDownloaded()
                }
            }
        }
    }

    override fun completeUpdate() {
        // Asks Play to install the downloaded update; for other stores the manager is null and
        // nothing happens.
        getAppUpdateManager()?.completeUpdate()
    }

    override fun handleInAppUpdateResult(requestCode: Int, resultCode: Int) {
        // A result for this request code other than RESULT_OK, such as a cancel, drops the install
        // listener; a successful result keeps it.
        if (requestCode == REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            getAppUpdateManager()?.unregisterListener(installStateListener)
        }
    }

    private fun startUpdateFlow(activity: Activity, appUpdateInfo: AppUpdateInfo) {
        // Callers reach this only after the PLAYMARKET check; otherwise require throws
        // IllegalArgumentException.
        require(market == AppStore.PLAYMARKET)

        try {
            // IMMEDIATE shows Play's full-screen update UI; a SendIntentException is logged and
            // falls back to the market callback.
            getAppUpdateManager()?.startUpdateFlow(
                appUpdateInfo,
                activity,
                AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
            )
        } catch (e: IntentSender.SendIntentException) {
            crashReporterProvider.logError(
                e,
                "IntentSender.SendIntentException",
            )
            showInAppUpdateUIMessage()
        }
    }

    /**
     * Tells the manager once the update has been downloaded, so the app can offer the restart.
     */
    private class InstallStateListener(private val manager: InAppUpdateManager) : InstallStateUpdatedListener {
        override fun onStateUpdate(state: InstallState) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                manager.onUpdateDownloaded()
            }
        }
    }

    private companion object {
        const val REQUEST_CODE = 976
    }
}

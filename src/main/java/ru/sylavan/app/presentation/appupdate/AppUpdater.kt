/*
 * Lets an activity drive in-app updates by forwarding each call to its InAppUpdateController. The
 * activity supplies the controller and the callbacks for opening the store and for a finished
 * download.
 */
package ru.sylavan.app.presentation.appupdate

import android.app.Activity
import app.update3.InAppUpdateController

/**
 * An activity that runs the in-app update flow of its store through [appUpdateService].
 */
interface AppUpdater {
    val appUpdateService: InAppUpdateController
    val onOpenMarket: () -> Unit
    val onUpdateDownloaded: () -> Unit

    fun startAppUpdate(activity: Activity) = appUpdateService.checkForUpdate(activity)

    fun checkUpdateInProgressOnResume(activity: Activity) = appUpdateService.checkUpdateInProgressOnResume(activity)

    fun completeUpdate() = appUpdateService.completeUpdate()

    fun handleInAppUpdateResult(requestCode: Int, resultCode: Int) =
        appUpdateService.handleInAppUpdateResult(requestCode, resultCode)
}

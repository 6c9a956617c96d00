/*
 * Declares in-app update operations: checking, rechecking on resume, completing, and handling
 * activity results.
 */
package app.update3

import android.app.Activity

interface InAppUpdateController {
    fun checkForUpdate(activity: Activity)
    fun checkUpdateInProgressOnResume(activity: Activity)
    fun completeUpdate()
    fun handleInAppUpdateResult(requestCode: Int, resultCode: Int)
}

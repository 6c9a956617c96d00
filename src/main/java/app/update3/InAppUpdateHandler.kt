/*
 * Has the same four update methods as InAppUpdateController, with identical signatures.
 */
package app.update3

import android.app.Activity

interface InAppUpdateHandler {
    fun checkForUpdate(activity: Activity)
    fun checkUpdateInProgressOnResume(activity: Activity)
    fun completeUpdate()
    fun handleInAppUpdateResult(requestCode: Int, resultCode: Int)
}

/*
 * Handles the result of a location-settings check. A successful check needs no action. A
 * resolvable failure launches the system resolution through the caller's launcher, and an
 * unavailable settings change runs the fallback. All other status codes are ignored.
 */
package location.services

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class SettingsResultListener(
    private val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>,
    private val fallback: () -> Unit
) : OnCompleteListener<LocationSettingsResponse> {
    override fun onComplete(task: Task<LocationSettingsResponse>) {
        try {
            // getResult throws ApiException when the check failed, which sends control into the
            // status switch. A successful check returns normally and nothing more happens.
            task.getResult(ApiException::class.java)
        } catch (error: ApiException) {
            when (error.statusCode) {
                // Ask the user to enable location; fall back if the resolution can't be started
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                    // If the cast or the launch fails, control lands in the catch below, which
                    // runs the fallback instead of letting the exception escape.
                    val resolvable = error as ResolvableApiException
                    val senderRequest = IntentSenderRequest.Builder(
                        resolvable.resolution.intentSender
                    ).build()
                    intentSenderLauncher.launch(senderRequest)
                } catch (fallbackError: Exception) {
                    this@SettingsResultListener.fallback.invoke()
                }

                // The user cannot resolve this status, so the fallback runs directly.
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE ->
                    this@SettingsResultListener.fallback.invoke()

                else -> {}
            }
        }
    }
}

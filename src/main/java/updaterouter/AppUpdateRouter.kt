package updaterouter

import android.app.Activity
import app.platform.PlatformType
import app.platform.ServiceResolver
import app.update3.InAppUpdateController
import app.update3.InAppUpdateHandler

/**
 * Forwards each in-app update call to the GMS or to the fallback handler, by the platform the
 * resolver reports at the time of the call.
 */
class AppUpdateRouter(
    private val gmsService: InAppUpdateHandler,
    private val fallbackService: InAppUpdateHandler,
    private val platformService: ServiceResolver,
) : InAppUpdateController {

    private val service: InAppUpdateHandler
        get() = if (platformService.getHandler() == PlatformType.GMS) gmsService else fallbackService

    override fun checkForUpdate(activity: Activity) = service.checkForUpdate(activity)

    override fun checkUpdateInProgressOnResume(activity: Activity) = service.checkUpdateInProgressOnResume(activity)

    override fun completeUpdate() = service.completeUpdate()

    override fun handleInAppUpdateResult(requestCode: Int, resultCode: Int) =
        service.handleInAppUpdateResult(requestCode, resultCode)
}

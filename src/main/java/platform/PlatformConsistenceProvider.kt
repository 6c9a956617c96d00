package platform

import app.deeplink.AppError
import app.deeplink.AppStore
import app.platform.PlatformType
import app.platform.ServiceResolver

/**
 * Checks that the device offers the mobile services of the store the app came from.
 */
class PlatformConsistenceProvider(
    private val appStore: AppStore,
    private val serviceResolver: ServiceResolver,
) {

    /**
     * Throws PlainActionError (no Google services) for a Play build on a device without GMS and
     * PlainRetryError (no Huawei services) for an AppGallery build on a device without HMS.
     */
    fun checkConsistence() {
        val platform = serviceResolver.getHandler()
        when (appStore) {
            AppStore.PLAYMARKET -> if (platform != PlatformType.GMS) throw AppError.LinkError.PlainActionError()
            AppStore.APPGALLERY -> if (platform != PlatformType.HMS) throw AppError.LinkError.PlainRetryError()
            AppStore.RUSTORE -> Unit
        }
    }
}

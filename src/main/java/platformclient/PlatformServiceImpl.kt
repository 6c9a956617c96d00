package platformclient

import app.platform.Availability2
import app.platform.PlatformType
import app.platform.ServiceResolver

/**
 * Chooses the GMS services when Google Play services are available on the device, the fallback
 * ones otherwise.
 */
class PlatformServiceImpl(private val target: Availability2) : ServiceResolver {

    override fun getHandler(): PlatformType = if (target.isAvailable) PlatformType.GMS else PlatformType.FALLBACK
}

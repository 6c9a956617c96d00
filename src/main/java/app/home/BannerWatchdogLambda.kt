/*
 * Registers the home fragment's banner view with GlobusBannerWatchdog under the adv_module block,
 * passing the module id and most other fields empty, but only once a non-blank banner id is
 * present.
 */
package app.home

import ru.sylavan.app.domain.analytics.GlobusBannerWatchdog
import ru.sylavan.app.presentation.main.general.home.HomeFragment

class BannerWatchdogLambda(
    private val bannerId: String?,
    private val moduleId: Int?,
    private val fragment: HomeFragment
) : Function0<Unit> {
    override fun invoke() {
        val bannerId = bannerId
        if (!bannerId.isNullOrBlank()) {
            val moduleId = moduleId
            // A null moduleId turns into the text "null", which is not blank, so this check still
            // passes and "null" is sent as the module id.
            if (!moduleId.toString().isBlank()) {
                val banner = fragment.binding.banner
                // The banner id is sent as its hashCode in decimal, not as the raw id.
                GlobusBannerWatchdog.markViewWithBannerAtHomeScreen(
                    banner,
                    bannerId.hashCode().toString(),
                    "adv_module",
                    "",
                    "",
                    "",
                    moduleId.toString(),
                    "",
                    "",
                    null,
                )
            }
        }
    }
}

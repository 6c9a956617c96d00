/*
 * When invoked, clears the banner tags tied to the home screen's banner view. The binding is read
 * at call time, not when the object is built.
 */
package app.home

import ru.sylavan.app.domain.analytics.GlobusBannerWatchdog
import ru.sylavan.app.presentation.main.general.home.HomeFragment

class ClearBannerTagsLambda(
    private val fragment: HomeFragment,
) : Function0<Unit> {
    override fun invoke() {
        GlobusBannerWatchdog.clearTagsViewWithBanner(fragment.binding.banner)
    }
}

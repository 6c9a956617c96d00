package braveno

import ru.sylavan.app.domain.model.IndividualBanner
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.Promotion

class BannerClickDispatcher(
    private val kind: Int,
    private val bannerClickCallback: (Any?) -> Unit,
    private val item: Any,
) : () -> Unit {
    /**
     * Picks the callback argument by kind. Any kind other than 0 is handled as a promotion.
     */
    override fun invoke() {
        // 0: the item is a banner; otherwise a promotion whose advertising marking is passed on
        when (kind) {
            0 -> bannerClickCallback(item as IndividualBanner)
            else -> bannerClickCallback((item as Promotion).advertisingMarking)
        }
    }
}

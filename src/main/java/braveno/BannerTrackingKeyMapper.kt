package braveno

import androidx.core.view.v2_2
import ru.sylavan.app.domain.model.IndividualBanner

object BannerTrackingKeyMapper : (IndividualBanner) -> Any {
    /**
     * Builds a key from both the promo id and the action id.
     */
    override fun invoke(banner: IndividualBanner): Any = v2_2.a(banner.promoId, banner.actionId)
}

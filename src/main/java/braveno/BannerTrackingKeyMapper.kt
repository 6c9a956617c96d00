/*
 * Keys each banner by the pair of its promo and action ids.
 */
package braveno

import ru.sylavan.app.domain.model.IndividualBanner

object BannerTrackingKeyMapper : (IndividualBanner) -> Any {
    override fun invoke(banner: IndividualBanner): Any = banner.promoId to banner.actionId
}

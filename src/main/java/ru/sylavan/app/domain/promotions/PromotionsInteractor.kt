/*
 * Loads promotion data through Api: the individual offer, banner details, banner text pages and
 * the promotions screen's modules. Each method is a single forwarding call. Only getScreenModules
 * first asks StoresInteractor for the favourite store id, then passes it to Api with
 * Screen.PROMOTIONS.
 */
package ru.sylavan.app.domain.promotions

import ru.sylavan.app.data.model.request.BannerDetailBody
import ru.sylavan.app.domain.model.IndividualBanner
import ru.sylavan.app.domain.model.IndividualOffer
import ru.sylavan.app.domain.model.Module
import ru.sylavan.app.domain.model.Screen
import ru.sylavan.app.domain.model.TextPage
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.domain.user.UserInteractor

/**
 * userInteractor is accepted but not kept as a field.
 */
class PromotionsInteractor(
  private val api: Api,
  private val storesInteractor: StoresInteractor,
  userInteractor: UserInteractor,
) {
  suspend fun getIndividualBanner(): IndividualOffer {
    return api.getIndividualBanner()
  }

  suspend fun getIndividualBannerDetails(actionId: String, promoId: String): IndividualBanner {
    // Both ids are sent together in one BannerDetailBody request body rather than as separate
    // arguments.
    return api.getIndividualBannerDetails(BannerDetailBody(actionId = actionId, promoId = promoId))
  }

	suspend fun getBannerTextPage(id: Int): TextPage = api.getTextPage(id)

	/** The promotions screen's modules for the favourite store. */
	suspend fun getScreenModules(): List<Module> = api.getScreenModules(storesInteractor.getFavoriteStoreId(), Screen.PROMOTIONS)
}

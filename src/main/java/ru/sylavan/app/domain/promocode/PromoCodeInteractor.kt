/*
 * Returns the profile's promo codes, forwarding straight to the Api repository.
 */
package ru.sylavan.app.domain.promocode

import ru.sylavan.app.domain.model.PromoCode
import ru.sylavan.app.domain.repository.Api

class PromoCodeInteractor(private val repository: Api) {
  suspend fun getPromoCode(): List<PromoCode> {
    return repository.getProfilePromoCodes()
  }
}

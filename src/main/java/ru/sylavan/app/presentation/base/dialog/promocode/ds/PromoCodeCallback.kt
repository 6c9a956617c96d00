/*
 * Promo code callback that ignores both the code and the user flag.
 */
package ru.sylavan.app.presentation.base.dialog.promocode.ds

import ru.sylavan.app.data.model.response.PromoCodeEntity

object PromoCodeCallback : (PromoCodeEntity, Boolean) -> Unit {
    override fun invoke(promocode: PromoCodeEntity, isByUser: Boolean) = Unit
}

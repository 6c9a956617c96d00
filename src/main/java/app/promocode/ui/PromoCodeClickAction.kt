/*
 * Click callback bound to one promo code; invoking it passes only that code's string to onClick.
 */
package app.promocode.ui

import ru.sylavan.app.domain.model.PromoCode

class PromoCodeClickAction(
    val onClick: (String) -> Unit,
    val promoCode: PromoCode,
) : Function0<Unit> {
    override fun invoke() {
        onClick(promoCode.code)
    }
}

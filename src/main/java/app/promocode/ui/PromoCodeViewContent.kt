/*
 * Stores a screen object together with the modifier, promo code and both callbacks, so the
 * PromoCodeView call can be kept and run later without arguments. On composition it forwards every
 * value unchanged to that screen's PromoCodeView extension.
 */
package app.promocode.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.domain.model.PromoCode
import ru.sylavan.app.presentation.profile.promocode.ds.PromoCodesListFragmentDS

// PromoCodeView with the captured arguments
class PromoCodeViewContent(
    val screen: PromoCodesListFragmentDS,
    val modifier: Modifier,
    val promoCode: PromoCode,
    val onPromoCodeClick: (String) -> Unit,
    val onPromoCodeAction: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        screen.PromoCodeView(
            modifier = modifier,
            promoCode = promoCode,
            onPromoCodeClick = onPromoCodeClick,
            onPromoCodeAction = onPromoCodeAction,
        )
    }
}

package app.promocode.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ru.sylavan.app.domain.model.PromoCode
import ru.sylavan.app.presentation.profile.promocode.ds.PromoCodesListFragmentDS

// Recomposes PromoCodeView with the captured arguments
class PromoCodeViewContent(
    val screen: PromoCodesListFragmentDS,
    val modifier: Modifier,
    val promoCode: PromoCode,
    val onPromoCodeClick: (String) -> Unit,
    val onPromoCodeAction: (String) -> Unit,
    val changed: Int,
    val defaultMask: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int) {
        // Setting bit 0x01 forces the call to recompose instead of skipping.
        screen.PromoCodeView(
            modifier = modifier,
            promoCode = promoCode,
            onPromoCodeClick = onPromoCodeClick,
            onPromoCodeAction = onPromoCodeAction,
            composer = composer,
            changed = updateChangedFlags(changed or 0x01),
            defaultMask = defaultMask,
        )
    }
}

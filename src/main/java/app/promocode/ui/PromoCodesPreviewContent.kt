/*
 * Shows one of two previews by casting the held fragment to the type that screenKind selects. A
 * value of 0 shows the promo-code empty state, and any other value shows the save-card preview. A
 * fragment of the other type makes the cast throw ClassCastException.
 */
package app.promocode.ui

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import ru.sylavan.app.presentation.payments.infobs.ds.SaveCardInfoBottomSheetDS
import ru.sylavan.app.presentation.profile.promocode.ds.PromoCodesListFragmentDS

// One of two screen previews, picked by screenKind
class PromoCodesPreviewContent(
    val target: Fragment,
    val screenKind: Int,
) {
    @Composable
    operator fun invoke() {
        when (screenKind) {
            0 -> (target as PromoCodesListFragmentDS).PromocodeEmptyScreen()
            else -> (target as SaveCardInfoBottomSheetDS).SaveCardInfoScreenPreview()
        }
    }
}

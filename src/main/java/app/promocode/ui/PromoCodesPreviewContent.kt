package app.promocode.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.fragment.app.Fragment
import ru.sylavan.app.presentation.payments.infobs.ds.SaveCardInfoBottomSheetDS
import ru.sylavan.app.presentation.profile.promocode.ds.PromoCodesListFragmentDS

// Recomposes one of two screens, picked by screenKind
class PromoCodesPreviewContent(
    val target: Fragment,
    val changed: Int,
    val screenKind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int) {
        // Any value other than 0 selects the bottom sheet preview.
        when (screenKind) {
            // The cast throws if target is not the matching fragment type.
            0 -> (target as PromoCodesListFragmentDS).PromocodeEmptyScreen(
                composer,
                updateChangedFlags(changed or 0x01),
            )
            else -> (target as SaveCardInfoBottomSheetDS).SaveCardInfoScreenPreview(
                composer,
                updateChangedFlags(changed or 0x01),
            )
        }
    }
}

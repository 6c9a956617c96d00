package productscreen

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState

/**
 * Opens the disclaimer's link (or its url when there is no link); a disclaimer with neither does
 * nothing on click.
 */
internal class DisclaimerClickAction(
    private val onNavigate: (CommonNavigation) -> Unit,
    private val state: ProductUIState
) : () -> Unit {
    override fun invoke() {
        state.disclaimerData?.getDisclaimerLinkOrUrl()?.let {
            onNavigate(CommonNavigation.HandleUrlOrDeeplink(it))
        }
    }
}

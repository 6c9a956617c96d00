/*
 * Shows a two-button warning about the promo code, with vertical buttons, in the fragment's child
 * fragment manager. It then records a bottom sheet open under CHECKOUT_CANCEL_PROMO.
 * PeldaLiaMultiHandler with variant 1 handles the primary button. The secondary button only
 * dismisses the sheet, through the shared BottomSheetDismissLambda. TrackScreenOpenLambda is
 * passed as the onShow callback.
 */
package dornebex

import app.peldalia.PeldaLiaMultiHandler
import ru.sylavan.app.R
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.peldalia.permissionnotgrantedwarning.ButtonOrientation
import ru.sylavan.app.presentation.peldalia.permissionnotgrantedwarning.WarningInfo
import ru.sylavan.app.presentation.peldalia.permissionnotgrantedwarning.WarningWithTwoActionsBottomSheet
import ru.sylavan.app.presentation.order.order_change_products.OrderUpdateProductsFragment

class PromoWarningLambda(
    private val fragment: OrderUpdateProductsFragment
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        WarningWithTwoActionsBottomSheet.show(
            parentFragmentManager = fragment.childFragmentManager,
            warningInfo = WarningInfo(
                titleRes = R.string.promo_warning_title,
                subtitleRes = R.string.promo_warning_subtitle,
                primaryButtonRes = R.string.save_changes_btn_title,
                secondaryButtonRes = R.string.btn_cancel,
                backgroundRes = R.drawable.ic_promocode,
                buttonsOrientation = ButtonOrientation.VERTICAL,
            ),
            primaryButtonClicked = PeldaLiaMultiHandler(fragment, 1),
            secondaryButtonClicked = BottomSheetDismissLambda,
            onShow = TrackScreenOpenLambda(fragment)
        )

        // This runs right after show returns, apart from the onShow callback.
        fragment.manuallyTrackBottomSheetOpen(EcomScreen.CHECKOUT_CANCEL_PROMO)
    }
}

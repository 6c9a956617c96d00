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

    override fun invoke(it: Unit) {
        WarningWithTwoActionsBottomSheet.show(
            fragmentManager = fragment.childFragmentManager,
            info = WarningInfo(
                titleRes = R.string.promo_warning_title,
                subTitleRes = R.string.promo_warning_subtitle,
                positiveBtnRes = R.string.save_changes_btn_title,
                negativeBtnRes = R.string.btn_cancel,
                imageRes = R.drawable.ic_promocode,
                btnBlockOrientation = ButtonOrientation.VERTICAL,
            ),
            choiceListener = PeldaLiaMultiHandler(fragment, 1),
            dismissCallback = BottomSheetDismissLambda,
            screenOpenTracker = TrackScreenOpenLambda(fragment)
        )

        // Tracked after show is called, so the sheet event is logged even when the sheet has not
        // yet been drawn.
        fragment.manuallyTrackBottomSheetOpen(EcomScreen.CHECKOUT_CANCEL_PROMO)
    }
}

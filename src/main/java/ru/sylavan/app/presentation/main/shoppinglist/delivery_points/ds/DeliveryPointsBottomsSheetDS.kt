/*
 * Shows a bottom sheet that sums up the cart's delivery or pickup cost. show() packs six values
 * into the fragment's arguments bundle and sets the callbacks on the same instance. onCreateDialog
 * reads those values back into nullable fields before delegating to the base class.
 * FragmentContent then unwraps the fields and passes them to DeliveryPointsScreen, which titles
 * the sheet and renders BasketSummaryLambda inside it. The catalog button is a GoToCatalogAction
 * bound to this fragment, and a stub view model stands in for screen state.
 */
package ru.sylavan.app.presentation.main.shoppinglist.delivery_points.ds

import android.app.Dialog
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import app.shoppinglist.ui.BasketSummaryLambda
import app.cake.ui.BottomSheetWithStrings
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.base.StubComposeViewModel
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import theme.AppTheme

class DeliveryPointsBottomsSheetDS : BaseBottomSheetFragmentDS() {

    /**
     * Internal so GoToCatalogAction can report its event; null until show() assigns it, and the
     * action skips the call in that case.
     */
    internal var trackEvent: ((String) -> Unit)? = null
    /**
     * These fields stay null until onCreateDialog copies them from the arguments bundle, and
     * FragmentContent unwraps each one with !!.
     */
    private var serviceChargePrice: Double? = null
    private var isPickup: Boolean? = null
    private var minDelivery: Int? = null
    private var minBasket: Int? = null
    private var currentProgress: Double? = null
    private var basketPrice: Double? = null

    companion object {
        /**
         * Bundle keys shared by show() and onCreateDialog; a key changed in only one place makes
         * the read fall back to its default.
         */
        internal const val DELIVERY_POINTS_SERVICE_CHARGE_PRICE_ARG = "delivery_points_service_charge_price_arg"
        internal const val DELIVERY_POINTS_IS_PICKUP_ARG = "delivery_points_is_pickup_arg"
        internal const val DELIVERY_POINTS_MIN_DELIVERY_ARG = "delivery_points_min_delivery_arg"
        internal const val DELIVERY_POINTS_MIN_BASKET_ARG = "delivery_points_min_basket_arg"
        internal const val DELIVERY_POINTS_PROGRESS_ARG = "delivery_points_progress_arg"
        internal const val DELIVERY_POINTS_BASKET_PRICE_ARG = "delivery_points_basket_price_arg"

        /**
         * Both prices and the progress travel as Double and both thresholds as Int, matching the
         * getDouble and getInt reads in onCreateDialog.
         */
        fun show(
            fm: FragmentManager,
            serviceChargePrice: Double,
            basketPrice: Double,
            minBasket: Int,
            minDelivery: Int,
            currentProgress: Double,
            isPickup: Boolean,
            onBSClosed: () -> Unit,
            trackEvent: (String) -> Unit,
        ) {
            DeliveryPointsBottomsSheetDS().apply {
                arguments = Bundle().apply {
                    putDouble(DELIVERY_POINTS_SERVICE_CHARGE_PRICE_ARG, serviceChargePrice)
                    putBoolean(DELIVERY_POINTS_IS_PICKUP_ARG, isPickup)
                    putInt(DELIVERY_POINTS_MIN_DELIVERY_ARG, minDelivery)
                    putInt(DELIVERY_POINTS_MIN_BASKET_ARG, minBasket)
                    putDouble(DELIVERY_POINTS_PROGRESS_ARG, currentProgress)
                    putDouble(DELIVERY_POINTS_BASKET_PRICE_ARG, basketPrice)
                }
                // DialogFragment.show commits its transaction asynchronously, so the callbacks
                // assigned just below are set before the dialog is created.
                show(fm, DeliveryPointsBottomsSheetDS::class.java.name)
                this.onBSClosed = onBSClosed
                this.trackEvent = trackEvent
                // The same tracking lambda also serves as the base sheet's scrollHiddenCallback.
                this.scrollHiddenCallback = trackEvent
            }
        }
    }

    override val screenId = EcomScreen.CART_DELIVERY_INFO

    /**
     * Renders two variants: pickup with no service charge, and delivery with a 199.0 charge and
     * different thresholds.
     */
    @Preview
    @Composable
    fun CardHintDialogPreview() {
        AppTheme(false) {
            Column {
                DeliveryPointsScreen(
                    minDelivery = 0,
                    minBasket = 3000,
                    currentProgress = 1500.0,
                    basketPrice = 333.0,
                    serviceChargePrice = 0.0,
                    isPickup = true,
                    onGoToCatalog = NoOpCallback
                )
                DeliveryPointsScreen(
                    minDelivery = 8000,
                    minBasket = 500,
                    currentProgress = 4000.0,
                    basketPrice = 3999.0,
                    serviceChargePrice = 199.0,
                    isPickup = false,
                    onGoToCatalog = NoOpAction
                )
            }
        }
    }

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        AppTheme(false) {
            // Each !! throws if onCreateDialog has not run or arguments was null, since
            // arguments?.get… then yields null rather than the default.
            DeliveryPointsScreen(
                minDelivery = minDelivery!!,
                minBasket = minBasket!!,
                currentProgress = currentProgress!!,
                serviceChargePrice = serviceChargePrice!!,
                isPickup = isPickup!!,
                basketPrice = basketPrice!!,
                onGoToCatalog = GoToCatalogAction(this),
            )
        }
    }

    @Composable
    private fun DeliveryPointsScreen(
        minDelivery: Int,
        minBasket: Int,
        currentProgress: Double,
        basketPrice: Double,
        serviceChargePrice: Double,
        isPickup: Boolean,
        onGoToCatalog: () -> Unit,
    ) {
        // Parameter names change at this boundary: minDelivery becomes minimumOrderPrice,
        // minBasket becomes freeShipPrice, currentProgress becomes sum and serviceChargePrice
        // becomes shipPrice.
        BottomSheetWithStrings(
            title = if (isPickup) stringResource(R.string.pickup) else stringResource(R.string.delivery),
            block = {
                BasketSummaryLambda(
                    basketPrice = basketPrice,
                    shipPrice = serviceChargePrice,
                    minimumOrderPrice = minDelivery,
                    isPickup = isPickup,
                    freeShipPrice = minBasket,
                    sum = currentProgress,
                    goToCatalog = onGoToCatalog
                )
            }
        )
    }

    /**
     * Nothing here loads data, so the stub view model is returned and no creation extras are
     * needed.
     */
    override val viewModel: BaseComposeViewModelDS
        get() = StubComposeViewModel

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A key missing from a non-null bundle yields its default, 0 or 0.0 or false, which means
        // a sheet shown without the delivery flag is treated as delivery.
        serviceChargePrice = arguments?.getDouble(DELIVERY_POINTS_SERVICE_CHARGE_PRICE_ARG, 0.0)
        isPickup = arguments?.getBoolean(DELIVERY_POINTS_IS_PICKUP_ARG, false)
        minDelivery = arguments?.getInt(DELIVERY_POINTS_MIN_DELIVERY_ARG, 0)
        minBasket = arguments?.getInt(DELIVERY_POINTS_MIN_BASKET_ARG, 0)
        currentProgress = arguments?.getDouble(DELIVERY_POINTS_PROGRESS_ARG, 0.0)
        basketPrice = arguments?.getDouble(DELIVERY_POINTS_BASKET_PRICE_ARG, 0.0)

        // The fields are filled before the base dialog is built, so they are set before
        // FragmentContent first runs.
        return super.onCreateDialog(savedInstanceState)
    }
}

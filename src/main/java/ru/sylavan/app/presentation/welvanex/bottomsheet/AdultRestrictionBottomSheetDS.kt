/*
 * Shows an adult-content notice as a design-system bottom sheet. The companion's show builds the
 * fragment, stores the product id and callbacks on it, and shows it under a tag. Its Compose
 * content offers accept and decline actions. Both actions send AdultRestrictionNavigation through
 * navigateEvents and then dismiss the sheet. A stub view model with empty creation extras backs
 * the sheet, and the product id feeds the analytics screen parameters.
 */
package ru.sylavan.app.presentation.welvanex.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import app.cake.ui.BottomSheetWithStringResIds
import app.deeplink.AppError
import app.theme.AppPaddings
import theme.AppTheme
import app.welvanex.ui.AdultRestrictionDialogActions
import kotlinx.coroutines.flow.Flow
import org.koin.android.ext.android.inject
import ru.sylavan.app.R
import ru.sylavan.app.data.model.request.PurchaseMethodSolutionParam
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.base.StubComposeViewModel
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.convertToAnalyticsParam
import ru.sylavan.app.presentation.navigation.AppNavigator

class AdultRestrictionBottomSheetDS : BaseBottomSheetFragmentDS() {

    /**
     * Read when building the analytics parameters. It stays null when show is called without a
     * product id.
     */
    var productId: String? = null
    var onFinishListener: ((
        purchaseMethodEvent: PurchaseMethodSolutionParam?,
        event: String?,
        bottomSheetName: String
    ) -> Unit)? = null


    override val skipCollapsed: Boolean
        get() = true

    companion object {
        fun show(
            fm: FragmentManager,
            productId: String? = null,
            tag: String = AdultRestrictionBottomSheetDS::class.java.name,
            onBSClosed: () -> Unit,
            onFinishListener: ((
                purchaseMethodEvent: PurchaseMethodSolutionParam?,
                event: String?,
                bottomSheetName: String
            ) -> Unit)? = null,
        ) = AdultRestrictionBottomSheetDS()
            .also {
                // The callbacks and the id are set on the instance before show, so they are in
                // place when the fragment first builds its content.
                it.onFinishListener = onFinishListener
                it.productId = productId
                it.onBSClosed = onBSClosed
                it.show(fm, tag)
            }
    }

    @Composable
    override fun FragmentContent(
        isRefreshing: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        navigateEvents: (navigateTo: CommonNavigation) -> Unit,
        refreshPage: () -> Unit,
    ) {
        AppTheme(false) {
            // Accept and decline share one path: the same navigation event is sent, then the sheet
            // closes. As a result, the event alone does not tell the two choices apart.
            AdultRestrictionScreen(
                onConfirm = {
                    navigateEvents(AdultRestrictionNavigation)
                    dismiss()
                },
                onDismiss = {
                    navigateEvents(AdultRestrictionNavigation)
                    dismiss()
                },
            )
        }
    }

    @Composable
    private fun AdultRestrictionScreen(
        modifier: Modifier = Modifier,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        // Icon, title and subtitle come from resource ids, and the two actions are placed in the
        // sheet's content slot.
        BottomSheetWithStringResIds(
            iconRes = R.drawable.ic_adult_24,
            titleRes = R.string.adult_delivery_header,
            subtitleRes = R.string.adult_delivery_description,
        ) {
            AdultRestrictionDialogActions(
                acceptHandler = onConfirm,
                declineHandler = onDismiss
            )
        }
    }

    @Composable
    fun AdultRestrictionScreenPreview() {
        // Renders the screen with no-op handlers, so pressing either action does nothing.
        AppTheme(false) {
            AdultRestrictionScreen(
                onConfirm = {},
                onDismiss = {},
            )
        }
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * The sheet keeps no state of its own, so it uses the shared stub view model, which needs no
     * creation extras.
     */
    override val viewModel: BaseComposeViewModelDS = StubComposeViewModel

    override val screenId: EcomScreen
        get() = EcomScreen.CART_PICKUP_CONFIRMATION

    override val screenParamsInitial: Map<String, String>? get() = mapOf(
        "product_id" to productId.convertToAnalyticsParam()
    )
}

/*
 * Asks the user to confirm cancelling an order with a yes and no choice, and reports the caller's
 * decision through callbacks. Yes runs the onCancelOrder callback, logs a confirm click and closes
 * the sheet. No logs a cancel click and closes the sheet. The sheet has no view model logic of its
 * own, so its clicks go straight to the analytics interactor provided by the base class. Callers
 * set both callbacks through the companion show before the sheet is displayed.
 */
package ru.sylavan.app.presentation.order.detail.online_order.cancel_order

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentManager
import app.ui.composables.YesNoDialogContent
import app.cake.ui.BottomSheetWithStrings
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import app.ui.compose.withTestTag
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.base.StubComposeViewModel
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import app.theme.AppPaddings
import theme.LocalAppShapes
import theme.AppTheme
import app.theme.AppThemeLocal

class CancelOrderConfirmationBottomSheetDS : BaseBottomSheetFragmentDS() {

    /**
     * Returns the shared stub on every read; this sheet keeps no screen state in a view model.
     */
    override val viewModel: BaseComposeViewModelDS
        get() = StubComposeViewModel

    public override val screenId: EcomScreen
        get() = EcomScreen.ORDER_CANCEL_CONFIRMATION

    /**
     * A no-op by default, so if show was not used, Yes only logs and closes.
     */
    var onCancelOrder: () -> Unit = {}

    @Composable
    private fun CancelOrderConfirmationBottomSheetScreen(
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
    ) {
        val shapes = LocalAppShapes.current
        // Same sheet styling as the cancel sheet; only the subtitle and the button content differ.
        BottomSheetWithStrings(
            title = stringResource(R.string.cancel_order_title),
            subtitle = stringResource(R.string.decline_order_subtitle),
            modifier = Modifier
                .clip(shapes.bottomSheet)
                .background(
                    color = AppThemeLocal.AppColorsKey.current.primaryLvl1,
                    shape = RectangleShape
                )
                .withTestTag("logout"),
            contentModifier = Modifier.padding(horizontal = AppPaddings.contentHorizontal),
            block = { YesNoDialogContent(onConfirm, onCancel) },
        )
    }

    @Composable
    fun CancelOrderConfirmationBottomSheetScreenPreview() {
        AppTheme(false) {
            CancelOrderConfirmationBottomSheetScreen({}, {})
        }
    }

    @Composable
    override fun FragmentContent(
        fullscreenError: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        AppTheme(false) {
            CancelOrderConfirmationBottomSheetScreen(
                {
                    // The callback runs before tracking and dismissal, so if it throws, neither
                    // the confirm event nor the dismissal happens.
                    onCancelOrder.invoke()
                    trackYes(screenId = screenId)
                    // Allowing state loss lets the sheet close even after the host has saved its
                    // state.
                    dismissAllowingStateLoss()
                },
                {
                    // The No path never calls onCancelOrder; it only records the click and closes
                    // the sheet.
                    trackCancel(screenId = screenId)
                    dismissAllowingStateLoss()
                }
            )
        }
    }

    /**
     * Sends a button_click event with a fixed id and label, tagged with the screen id passed in,
     * which here is always this sheet's own.
     */
    fun trackCancel(screenId: EcomScreen) {
        analyticsInteractor.track(
            eventName = "button_click",
            params = mapOf(
                "button_id" to "cancel",
                "button_name" to "Нет",
            ),
            screenId = screenId,
        )
    }

    /**
     * Same event shape as trackCancel but with the confirm id and its own label.
     */
    fun trackYes(screenId: EcomScreen) {
        analyticsInteractor.track(
            eventName = "button_click",
            params = mapOf(
                "button_id" to "confirm",
                "button_name" to "Да",
            ),
            screenId = screenId,
        )
    }

    companion object {
        /**
         * Creates a new sheet each time and assigns both callbacks before show, so they are in
         * place before any click can happen.
         */
        fun show(
            fm: FragmentManager,
            onCancelOrder: () -> Unit,
            onBSClosed: () -> Unit,
            tag: String = CancelOrderConfirmationBottomSheetDS::class.java.name
        ) {
            CancelOrderConfirmationBottomSheetDS().apply {
                this.onCancelOrder = onCancelOrder
                this.onBSClosed = onBSClosed
                show(fm, tag)
            }
        }
    }
}

/*
 * Shows a bottom sheet with a fixed title and description and two help actions, one to phone a
 * number from resources and one to open chat. The order id is set by the companion show before the
 * sheet appears and is read only to build the analytics screen parameters. The call action opens
 * the phone app and leaves the sheet open. The chat action records a click through the view model,
 * navigates to chat and then closes the sheet.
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
import app.ui.composables.HelpButtonsContent
import app.cake.ui.BottomSheetWithStrings
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import app.ui.compose.withTestTag
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.convertToAnalyticsParam
import ru.sylavan.app.extension.android.app.openPhoneApp
import app.theme.AppPaddings
import theme.LocalAppShapes
import theme.AppTheme
import app.theme.AppThemeLocal

class CancelOrderBottomSheetDS : BaseBottomSheetFragmentDS() {
    /**
     * Resolved lazily through the Koin view model delegate; the chat handler uses it only for
     * trackChatClick.
     */
    override val viewModel: CancelOrderViewModelDS by viewModel()

    /**
     * Empty until the companion show assigns it.
     */
    var orderId: String = ""

    /**
     * A getter, so the map is rebuilt on each read and carries whatever orderId holds at that
     * moment.
     */
    override val screenParamsInitial: Map<String, String>
        get() = mapOf(
            "order_id" to convertToAnalyticsParam(orderId)
        )

    /**
     * Takes its handlers as parameters so the same layout can run with no-op handlers in the
     * preview.
     */
    @Composable
    private fun CancelOrderBottomSheetScreen(
        onCallClick: () -> Unit,
        onChatClick: () -> Unit,
    ) {
        val shapes = LocalAppShapes.current
        // Clip comes before background, so the rectangular fill is cut to the sheet shape's
        // corners; reversing the order would paint square corners outside the shape.
        BottomSheetWithStrings(
            title = stringResource(id = R.string.cancel_order_title),
            subtitle = stringResource(R.string.cancel_order_description),
            modifier = Modifier
                .clip(shapes.bottomSheet)
                .background(
                    color = AppThemeLocal.AppColorsKey.current.primaryLvl1,
                    shape = RectangleShape
                )
                .withTestTag("logout"),
            contentModifier = Modifier.padding(horizontal = AppPaddings.contentHorizontal),
            block = { HelpButtonsContent(onChatClick, onCallClick) },
        )
    }

    @Composable
    fun CancelOrderConfirmationBottomSheetScreenPreview() {
        AppTheme(false) {
            CancelOrderBottomSheetScreen({}, {})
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
            // Read during composition because stringResource is composable; the click lambda below
            // runs outside composition and only captures the resolved text.
            val phoneNumber = stringResource(R.string.cc_phone_number)
            CancelOrderBottomSheetScreen(
                { requireActivity().openPhoneApp(phoneNumber) },
                {
                    // Analytics is sent before the chat is opened and the sheet closed, so the
                    // click is recorded even if leaving the screen stops later work.
                    viewModel.trackChatClick()
                    appNavigator.navigateToChat()
                    dismissAllowingStateLoss()
                }
            )
        }
    }

    override val screenId: EcomScreen
        get() = EcomScreen.ORDER_CANCEL

    companion object {
        /**
         * Builds a new sheet on each call, fills its fields, then shows it under the tag, which
         * defaults to the class name.
         */
        fun show(
            fm: FragmentManager,
            orderID: String,
            onBSClosed: () -> Unit,
            tag: String = CancelOrderBottomSheetDS::class.java.name
        ) {
            CancelOrderBottomSheetDS().apply {
                this.orderId = orderID
                this.onBSClosed = onBSClosed
                // Runs after both assignments, so the fields are set before the fragment is
                // attached and composes.
                show(fm, tag)
            }
        }
    }
}

/*
 * Renders the restrictions screen with a mock restriction, unchecked, with no error, no side
 * effects and inert callbacks, so it can display without a live screen model.
 */
package app.orderdatetime.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import kotlinx.coroutines.flow.emptyFlow
import ru.sylavan.app.presentation.order.order_date_time.getMockTimeslotRestrictions
import ru.sylavan.app.presentation.order.order_date_time.ds.CheckoutTimeslotRestrictionsBottomSheetDS

@NonRestartableComposable
@Composable
fun TimeslotRestrictionsPreviewContent(
    ds: CheckoutTimeslotRestrictionsBottomSheetDS,
) {
    // Index 1 requires at least two mock restrictions. Every callback is a shared no-op instance,
    // so any event the screen fires is discarded.
    oblevex.CheckoutTimeslotRestrictionsScreen(
        timeslotRestriction = getMockTimeslotRestrictions()[1],
        checked = false,
        appError = null,
        sideEffect = emptyFlow(),
        onNavigate = IgnoreNavigationLambda.instance,
        onBack = NoOpAction.instance,
        onCheckedChange = IgnoreBooleanLambda.instance,
        onConfirm = NoOpCallbackAction.instance
    )
}

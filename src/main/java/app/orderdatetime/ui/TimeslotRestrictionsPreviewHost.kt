/*
 * Renders the restrictions screen through its argument-free preview composable, so the displayed
 * data comes from that preview rather than from this function's caller.
 */
package app.orderdatetime.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import ru.sylavan.app.presentation.order.order_date_time.ds.CheckoutTimeslotRestrictionsBottomSheetDS

@NonRestartableComposable
@Composable
fun TimeslotRestrictionsPreviewHost(
    ds: CheckoutTimeslotRestrictionsBottomSheetDS,
) {
    oblevex.CheckoutTimeslotRestrictionsScreenPreview()
}

/*
 * Holds the shared label composables for the order summary rows, plus a design-time preview of the
 * whole summary block. Each label is a lambda that draws one localized Text in primary black.
 * OrderTotalContent passes these lambdas as the left slot of OrderTotalRow. The row's right slot
 * then supplies the matching value. The preview passes fixed sample data to OrderTotalContent, so
 * the layout can be inspected without a running order.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.order.Chips
import ru.sylavan.app.domain.model.order.Summary
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import theme.AppTheme.colors
import theme.AppTheme.typography

object OrderTotalComposables{
    /**
     * The labels are stored as composable lambdas rather than functions. This lets them be passed
     * as OrderTotalRow's left slot as they are, with no wrapper lambda around them.
     */
    val discountRow = @Composable {
        Text(
            text = stringResource(R.string.discount),
            color = colors.primaryBlack,
            style = typography.bodyB2
        )
    }
    val bonusesConsumeRow = @Composable {
        Text(
            text = stringResource(R.string.order_details_consume_bonuses_field_name),
            color = colors.primaryBlack,
            style = typography.bodyB2
        )
    }
    /**
     * Uses the titleH2 heading style instead of bodyB2, so the total label stands out from the
     * smaller row labels above it.
     */
    val totalRow = @Composable {
        Text(
            text = stringResource(R.string.total),
            color = colors.primaryBlack,
            style = typography.titleH2
        )
    }
    val bonusesAcquireRow = @Composable {
        Text(
            text = stringResource(R.string.order_details_acquire_bonuses_field_name),
            color = colors.primaryBlack,
            style = typography.bodyB2
        )
    }
    @Preview
    @Composable
    private fun OrderTotalPreviewContent() {
        // Delivery is chosen as the method so that the receiving row can appear. The three chips
        // give the view's chip filtering something to select from.
        OrderTotalContent(
            summary = Summary(
                22.0,
                33.0,
                "Товаров на ",
                22.0,
                33.0,
                44L,
                0L,
                33L,
                44L,
                22L,
                true,
                44.0,
                22L,
                33L,
                0L,
                "owafoawfkoawkfoawkfoawk ",
                100.0,
                200.0,
                11313,
                11153
            ),
            method = SelectedReceivingMethod.DELIVERY,
            onServiceFeeClick = {},
            chips = listOf(
                Chips("12", "iijij", 1),
                Chips("1", "iijij", 0),
                Chips("0", "iijij", 3)
            )
        )
    }
}

/*
 * Renders the order summary block. It shows the basket line, the receiving method with its
 * delivery cost, an optional service fee, the discount, bonuses spent, a weight notice, the total,
 * bonuses earned and up to two chip informer rows. OrderTotalContent turns money fields of Summary
 * from hundredths into localized price strings. It decides whether each row is visible from nulls,
 * zeros and blank texts, then hands the label and value slots to OrderTotalRow. A hidden row draws
 * nothing, so the column closes up without gaps. The only interaction it exposes is the service
 * fee row, which calls onServiceFeeClick.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.infobanner.TitledInfo
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.order.Chips
import ru.sylavan.app.domain.model.order.Summary
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.util.NumbersFormatter
import theme.AppTheme
import app.theme.AppDimens
import app.theme.AppPaddings
import app.ui.compose.VerticalSpacer
import app.ui.compose.withTestTag
import java.math.BigDecimal
import java.math.RoundingMode

@Composable
fun OrderTotalContent(
    modifier: Modifier = Modifier,
    method: SelectedReceivingMethod?,
    summary: Summary,
    chips: Collection<Chips>,
    onServiceFeeClick: () -> Unit,
) {
    // Divides basketWeight by 1000, rounds the result half-up to two decimals and replaces the dot
    // with a comma. The BigDecimal is built from the quotient's string form, so rounding works on
    // the printed digits: 1.235 becomes "1,24".
    val weightText = "${summary.quantityText} (${BigDecimal(
        (summary.basketWeight / 1000).toString()
    ).setScale(2, RoundingMode.HALF_UP)
        .toString().replace('.', ',')} ${stringResource(id = R.string.kg)})"
    // Money fields are divided by 100.0 before formatting, so a basketCost of 12345 is formatted
    // as 123.45.
    val basketCostText = stringResource(
        R.string.price_with_currency_pattern,
        NumbersFormatter.formatPrice(summary.basketCost / 100.0)
    )
    val totalText = stringResource(
        R.string.price_with_currency_pattern,
        NumbersFormatter.formatPrice(summary.total / 100.0)
    )
    Column(
        modifier = modifier
            .withTestTag("order_total_view")
            .background(AppTheme.colors.primaryLvl1)
            .padding(horizontal = AppPaddings.horizontal)
    ) {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.primaryLightGrey
        )
        VerticalSpacer(AppDimens.medium)
        Text(
            text = stringResource(R.string.bottom_cart_title),
            color = AppTheme.colors.primaryBlack,
            style = AppTheme.typography.titleH2,
        )
        VerticalSpacer(AppDimens.small)
        OrderTotalRow(
            left = { PaymentCardListItemText(text = weightText) },
            right = { PaymentCardsSectionText(text = basketCostText) }
        )
        // An unexpected or null method is logged rather than thrown, and leaves receivingString
        // null, which hides the receiving row.
        val receivingString: String? = when (method) {
            SelectedReceivingMethod.DELIVERY -> stringResource(R.string.delivery)
            SelectedReceivingMethod.PICK_UP -> stringResource(R.string.pickup)
            else -> {
                CrashReporter.log("Illegal purchase method")
                null
            }
        }
        val deliveryCost = summary.deliveryPrice
        // The row needs both a known method and a delivery price. Either one missing hides it.
        val isReceivingVisible = receivingString != null && deliveryCost != null
        // Any price that is not positive, including zero, is shown as the free text, while null
        // yields no value at all.
        val deliveryCostString: String? = when {
            deliveryCost == null -> null
            deliveryCost > 0L -> stringResource(
                R.string.price_with_currency_pattern,
                NumbersFormatter.formatPrice(deliveryCost / 100.0)
            )
            else -> stringResource(R.string.free)
        }
        OrderTotalRow(
            visible = isReceivingVisible,
            left = { SubtitleText(text = receivingString) },
            right = {
                DeliveryInfo(
                    text = deliveryCostString,
                    deliveryDate = "order_total_view"
                )
            }
        )
        // The service fee row exists only for a non-null, strictly positive fee. A null charge
        // short-circuits to null through the safe call.
        val serviceFeeValue = summary.serviceChargePrice?.div(100.0)
        if (serviceFeeValue != null && serviceFeeValue > 0) {
            // A formatting failure leaves an empty number inside the currency pattern rather than
            // crashing the composition.
            val price: String = try {
                NumbersFormatter.formatPrice(serviceFeeValue)
            } catch (e: Exception) {
                ""
            }
            val decoratedServiceFee = stringResource(R.string.price_with_currency_pattern, price)
            // The clickable modifier is applied to the Row itself, so taps anywhere across the
            // row's width trigger onServiceFeeClick.
            OrderTotalRow(
                modifier = Modifier.clickable(onClick = { onServiceFeeClick() }),
                left = { ServiceFeeRow(info = "order_total_view") },
                right = {
                    ServiceFeeAmount(
                        serviceFee = "order_total_view",
                        text = decoratedServiceFee
                    )
                }
            )
        }
        // The discount is negated so that a stored 500 is displayed as a minus amount of 5.0. The
        // string is built even when the row is hidden.
        val discount = stringResource(
            R.string.price_with_currency_pattern,
            NumbersFormatter.formatPrice(-summary.discount.toDouble() / 100.0)
        )
        // The row is hidden only for a discount of exactly zero, so a negative stored discount
        // would still appear, with a positive sign.
        OrderTotalRow(
            visible = summary.discount != 0L,
            left = OrderTotalComposables.discountRow,
            right = { DiscountValue(text = discount, contentDescription = "order_total_view") }
        )
        // The row appears whenever bonusesConsume is non-null, even when its value is zero.
        OrderTotalRow(
            visible = summary.bonusesConsume != null,
            left = OrderTotalComposables.bonusesConsumeRow,
            right = { BonusesConsumedRow(summary) }
        )
        val weightNotification = summary.weightNotification
        // A null or whitespace-only notification is skipped together with its leading spacer.
        if (weightNotification != null && !weightNotification.isBlank()) {
            VerticalSpacer(AppDimens.medium)
            TitledInfo(title = weightNotification)
        }
        // The two spacers stack to give extra room above the divider that separates the total.
        VerticalSpacer(AppDimens.small)
        VerticalSpacer(AppDimens.medium)
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.primaryLightGrey
        )
        VerticalSpacer(AppDimens.small)
        OrderTotalRow(
            left = OrderTotalComposables.totalRow,
            right = {
                TotalLabel(
                    text = totalText,
                    tag = "order_total_view"
                )
            }
        )
        val accrualIsVisible = summary.bonusesAccrual != null
        // Falls back to 0.0 only to keep the string non-null, because the row is hidden when
        // bonusesAccrual is null. Accrual is not divided by 100, so 150 is formatted as 150.
        val accrualString = "+" + NumbersFormatter.formatPrice(summary.bonusesAccrual?.toDouble() ?: 0.0)
        OrderTotalRow(
            visible = accrualIsVisible,
            left = OrderTotalComposables.bonusesAcquireRow,
            right = { IconTextRow(text = accrualString) }
        )
        // Chips with quantity "0" are skipped
        val firstTransactionType = chips.firstOrNull {
            // Only the first matching chip of each transaction type is used. Any further chips of
            // the same type are ignored.
            it.quantity != "0" && it.transactionType == 1
        }
        val secondTransactionType = chips.firstOrNull {
            it.quantity != "0" && it.transactionType == 0
        }
        // The row shows only when a type-0 chip exists and its informer has visible text. The
        // smart cast after the null check allows the isBlank call.
        val isParticipateVisible = secondTransactionType?.informer != null
                && !secondTransactionType.informer.isBlank()
        // The type-0 row is placed before the type-1 row, whatever their order in the collection.
        OrderTotalRow(
            visible = isParticipateVisible,
            left = { ChipsInformerText(secondTransactionType) },
            right = { ChipsQuantityText(secondTransactionType) }
        )
        val isCollectVisible = firstTransactionType?.informer != null
                && !firstTransactionType.informer.isBlank()
        OrderTotalRow(
            visible = isCollectVisible,
            left = { ChipsInformerCaption(firstTransactionType) },
            right = { ChipsQuantityCaption(firstTransactionType) }
        )
        VerticalSpacer(AppDimens.medium)
    }
}

// A full-width label/value row preceded by a spacer; nothing is shown when not visible
@Composable
fun OrderTotalRow(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    left: @Composable () -> Unit,
    right: @Composable () -> Unit
) {
    // When visible is false the spacer is skipped as well, so consecutive hidden rows add no
    // vertical space.
    if (visible) {
        VerticalSpacer(AppDimens.small)
        // The caller's modifier comes before fillMaxWidth, so a clickable passed in covers the
        // whole width. The spacer above stays outside it. SpaceBetween pushes the label to the
        // start and the value to the end.
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            left()
            right()
        }
    }
}

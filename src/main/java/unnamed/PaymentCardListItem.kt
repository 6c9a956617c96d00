/*
 * Holds the card row text style and a delete handler for the fragment's SberPay card list.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import ru.sylavan.app.domain.model.order.PaymentMethod
import ru.sylavan.app.presentation.order.payment_method.PaymentMethodBottomSheetFragment
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

@Composable
fun PaymentCardListItemText(text: String) {
    Text(
        text = text,
        color = AppThemeLocal.AppColorsKey.current.primaryBlack,
        style = LocalAppTheme.current.bodyB2
    )
}

/**
 * Ignores the passed method and rereads items[position] from sberPayCardAdapter, so position must
 * be valid there and the cast throws for a non-PaymentMethod item; a null linkId skips deletion.
 */
fun PaymentCardListItem(fragment: PaymentMethodBottomSheetFragment): (PaymentMethod, Int) -> Unit = { _: PaymentMethod, position: Int ->
    val linkId = (fragment.sberPayCardAdapter.items[position] as PaymentMethod).linkId
    if (linkId != null) {
        fragment.orderViewModel.deleteCard(linkId, (fragment.sberPayCardAdapter.items[position] as PaymentMethod).paymentSystemId, fragment.requireContext())
    }
}

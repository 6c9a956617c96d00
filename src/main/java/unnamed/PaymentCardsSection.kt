/*
 * Holds a section heading text style, an empty placeholder composable and a delete handler for the
 * fragment's regular card list.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import ru.sylavan.app.domain.model.order.PaymentMethod
import ru.sylavan.app.presentation.order.payment_method.PaymentMethodBottomSheetFragment
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

@Composable
fun PaymentCardsSectionText(text: String) {
    Text(
        text = text,
        color = AppThemeLocal.AppColorsKey.current.primaryBlack,
        style = LocalAppTheme.current.titleH3
    )
}

@Composable
fun PaymentCardsSectionEmpty() {

}

/**
 * Same flow as the SberPay handler but reads regularCardAdapter: the lambda's method argument is
 * unused, the item at position is cast to PaymentMethod, and deleteCard gets its linkId, payment
 * system id and context only when linkId is non-null.
 */
fun PaymentCardsSection(fragment: PaymentMethodBottomSheetFragment): (PaymentMethod, Int) -> Unit = { _: PaymentMethod, position: Int ->
    val linkId = (fragment.regularCardAdapter.items[position] as PaymentMethod).linkId
    if (linkId != null) {
        fragment.orderViewModel.deleteCard(linkId, (fragment.regularCardAdapter.items[position] as PaymentMethod).paymentSystemId, fragment.requireContext())
    }
}

/*
 * Plays one of two roles, depending on which public constructor is used. In one, it is a
 * fragment-result listener that asks the add-card fragment's view model to save the card once the
 * payment web view reports back. In the other, it is a composable confirm button followed by a
 * spacer, and the button calls the done callback.
 */
package app.ui.callbacks

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.compose.paddedSpacer
import app.counter.ButtonType
import app.counter.SimpleButton
import ru.sylavan.app.R
import ru.sylavan.app.presentation.payments.addcard.AddPaymentCardFragment
import app.theme.AppPaddings

/**
 * Обрабатывает результат экрана оплаты для [AddPaymentCardFragment]
 * и рисует кнопку подтверждения с отступом под ней.
 */
class AddCardCallback private constructor(
    private val addPaymentCardFragment: AddPaymentCardFragment?,
    private val onDoneClicked: (() -> Unit)?,
) : (String, Bundle) -> Unit {

    constructor(addPaymentCardFragment: AddPaymentCardFragment) : this(addPaymentCardFragment, null)

    override fun invoke(requestKey: String, bundle: Bundle) {
        when (requestKey) {
            "PaymentWebViewFragmentResult" -> {
                // Other request keys are ignored, and with the button constructor the fragment is
                // null, so nothing is saved.
                addPaymentCardFragment?.addPaymentCardViewModel?.saveCard()
            }
        }
    }

    constructor(onDoneClicked: () -> Unit) : this(null, onDoneClicked)

    @Composable
    fun Content() {
        SimpleButton(
            text = stringResource(R.string.understand),
            type = ButtonType.Primary,
            onClick = { onDoneClicked?.invoke() },
        )
        paddedSpacer(size = AppPaddings.spacerPadding)
    }
}

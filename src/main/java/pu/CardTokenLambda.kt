/*
 * Callback that turns card parameters into a token through the fragment and sends it, with the
 * cardholder name, to the view model; a null cardholder is sent as an empty string.
 */
package pu

import cardencryption.CardParams
import ru.sylavan.app.presentation.payments.addcard.AddPaymentCardFragment
import ru.sylavan.app.presentation.payments.addcard.AddPaymentCardViewModel

class CardTokenLambda(
    private val fragment: AddPaymentCardFragment,
    private val viewModel: AddPaymentCardViewModel,
) : (CardParams) -> Unit {
    override fun invoke(cardParams: CardParams) {
        viewModel.sendEncryptedCardDataToBff(
            fragment.generateToken(cardParams),
            cardParams.cardHolder ?: "",
        )
    }
}

/*
 * Fetches the keys, then pre-creates a card to get its id, and posts both with the entered card
 * data as an encryption event, in that order.
 */
package pu

import el.CardParams
import ru.sylavan.app.presentation.payments.addcard.AddPaymentCardViewModel

suspend fun proceedCardCreation(
    viewModel: AddPaymentCardViewModel,
    cardNumber: String,
    expiryDate: String,
    cardHolderName: String,
    cvv: String,
) {
    val keys = viewModel.getSberKeys()
    val cardId = viewModel.precreatePaymentCard()
    viewModel.cardParamEncryptionEvent.postValue(
        CardParams(cardId, cardNumber, expiryDate, cardHolderName, cvv, keys)
    )
}

/*
 * Builds the cards state from the list-of-cards response. It picks the tool whose card number
 * matches the selected tool, reads the card-balance and compound-wallet flags from the session
 * features, and checks whether the payment flow's tool type is payment accounts. All of these go
 * to CardsStateFactory.create.
 */
package app.payment

import spay.sdk.api.SPaymentTool
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

class PaymentToolResolver(
    private val cardsResponse: ListOfCardsResponseBody,
    private val selectedTool: ListOfCardsResponseBody.PaymentToolInfo.Tool,
    private val sessionState: SessionState,
    private val viewModel: SPayDataContract,
) {
    fun resolve(): Any {
        // Without a match, the result of sg.c0_2.D on the tool list is used; a null tool list
        // gives a null tool.
        val paymentTool = cardsResponse.paymentToolInfo.toolList
            ?.firstOrNull { it.cardNumber == selectedTool.cardNumber }
            ?: cardsResponse.paymentToolInfo.toolList?.let { sg.c0_2.D(it) }

        val features = sessionState.features
        val isCardBalanceEnabled = SdkUtils.isFeatureEnabled(features, FeatureTag.CARD_BALANCE, null)
        val isCompoundWalletEnabled = SdkUtils.isFeatureEnabled(features, FeatureTag.COMPOUND_WALLET, null)
        // Compound only when the flag is on and additional cards exceed zero; a null tool or count
        // counts as 0.
        val isCompoundCard = isCompoundWalletEnabled &&
            (paymentTool?.countAdditionalCards?.toInt() ?: 0) > 0
        val paymentMethodName = (viewModel as PaymentViewModel).paymentFlow.state.value.toolType ==
            SPaymentTool.PAYMENT_ACCOUNTS

        return CardsStateFactory.create(
            isCardBalanceEnabled,
            isCompoundCard,
            paymentMethodName,
            paymentTool,
        )
    }
}

package pu

import ru.sylavan.app.extension.android.view.showOrHideError
import ru.sylavan.app.presentation.payments.addcard.AddPaymentCardFragment

class CardNumberValidationLambda(
    private val fragment: AddPaymentCardFragment,
) : (Pair<Boolean, Int?>) -> Unit {
    override fun invoke(error: Pair<Boolean, Int?>) {
        // The pair carries whether the number is valid and which message resource to show.
        fragment.binding.cardNumberLayout.showOrHideError(error.first, error.second ?: 0)
    }
}

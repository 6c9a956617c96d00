/*
 * Shows or hides the name field's error from a flag and message id pair; a null id is passed on as
 * 0.
 */
package pu

import ru.sylavan.app.extension.android.view.showOrHideError
import ru.sylavan.app.presentation.payments.addcard.AddPaymentCardFragment

class ErrorVisibilityLambda(
    private val fragment: AddPaymentCardFragment,
) : (Pair<Boolean, Int?>) -> Unit {
    override fun invoke(error: Pair<Boolean, Int?>) {
        with(fragment.binding) { fioLayout }.showOrHideError(error.first, error.second ?: 0)
    }
}

/*
 * Wraps a fragment-and-string pair as a function of the age-check type. Each call forwards both
 * arguments to proceedWithAgeRestrictionCheckStub on that pair and returns its Boolean.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.fragment.app.Fragment
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.agerestrictionpermission.proceedWithAgeRestrictionCheckStub

class AgeRestrictionCheckReference(
    private val receiver: Pair<Fragment, String>
) : (IsAdultSpecified, () -> Unit) -> Boolean {
    override fun invoke(specified: IsAdultSpecified, onProceed: () -> Unit): Boolean {
        return receiver.proceedWithAgeRestrictionCheckStub(specified, onProceed)
    }
}

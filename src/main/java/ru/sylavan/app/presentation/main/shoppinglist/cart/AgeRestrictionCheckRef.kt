/*
 * Adapts the Pair-receiver extension proceedWithAgeRestrictionCheckStub into a plain function
 * value of type (IsAdultSpecified, () -> Unit) -> Boolean, so it can be passed wherever such an
 * age-check callback is expected.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import androidx.fragment.app.Fragment
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.agerestrictionpermission.proceedWithAgeRestrictionCheckStub

private class AgeRestrictionCheckRef(
    private val receiver: Pair<Fragment, String>
) : (IsAdultSpecified, () -> Unit) -> Boolean {
    override operator fun invoke(isAdultSpecified: IsAdultSpecified, onPassed: () -> Unit) =
        receiver.proceedWithAgeRestrictionCheckStub(isAdultSpecified, onPassed)
}

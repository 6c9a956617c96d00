package ru.sylavan.app.presentation.search.ds

import androidx.fragment.app.Fragment
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.agerestrictionpermission.proceedWithAgeRestrictionCheck

/**
 * Adapts proceedWithAgeRestrictionCheck to a function type, bound to the stored receiver (host
 * fragment, screen name).
 */
class AgeRestrictionCheckReference(private val receiver: Pair<Fragment, String>) : (IsAdultSpecified, () -> Unit) -> Boolean {
  override fun invoke(
    isAdultSpecified: IsAdultSpecified,
    onAgeSufficient: () -> Unit,
  ): Boolean {
    // True: the caller may proceed now; false: the confirmation sheet runs onAgeSufficient later.
    return receiver.proceedWithAgeRestrictionCheck(isAdultSpecified, onAgeSufficient)
  }
}

package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.agerestrictionpermission.proceedWithAgeRestrictionCheck

/**
 * Adapts proceedWithAgeRestrictionCheck to a function type, binding the stored receiver as its
 * first argument.
 */
class AgeRestrictionCheckReference(private val receiver: Pair<*, *>) : (IsAdultSpecified, () -> Unit) -> Unit {
  override fun invoke(
    isAdultSpecified: IsAdultSpecified,
    onAgeSufficient: () -> Unit,
  ) {
    // The receiver is passed through untyped, so the callee decides what it accepts.
    proceedWithAgeRestrictionCheck(receiver, isAdultSpecified, onAgeSufficient)
  }
}

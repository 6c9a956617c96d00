/*
 * Adapts a fragment-and-string pair into a two-argument function by delegating every call to
 * proceedWithAgeRestrictionCheck bound to that pair.
 */
package productscreen

import androidx.fragment.app.Fragment
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.agerestrictionpermission.proceedWithAgeRestrictionCheck

class AgeRestrictionCheckReference2(
    private val boundReceiver: Pair<Fragment, String>,
) : (IsAdultSpecified, () -> Unit) -> Any?
by boundReceiver::proceedWithAgeRestrictionCheck

/*
 * Builds a no-argument lambda for one fragment that reports a cancel on the registration abort
 * confirmation screen to that fragment's viewModel.
 */
package app.profile

import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.auth.solmetec.step1.ProfileNameFillingFragmentDS

internal typealias CancelFillingAction = () -> Unit

/** Staying in the registration: only tracks the cancel. */
internal fun cancelFillingAction(fragment: ProfileNameFillingFragmentDS): CancelFillingAction = {
    fragment.viewModel.trackCancel(EcomScreen.REGISTRATION_ABORT_CONFIRMATION)
}

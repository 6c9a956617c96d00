package app.profile

import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.auth.solmetec.step1.ProfileNameFillingFragmentDS

/**
 * Callback run when leaving the registration is confirmed.
 */
internal typealias AbortFillingAction = () -> Unit

/** Confirmed leaving of the registration: clears the entered user, tracks the abort and aborts the filling. */
internal fun abortFillingAction(fragment: ProfileNameFillingFragmentDS): AbortFillingAction = {
    fragment.reviewViewModel.clearUserState()
    fragment.viewModel.trackAbort(EcomScreen.REGISTRATION_ABORT_CONFIRMATION)
    fragment.onAbortFilling()
}

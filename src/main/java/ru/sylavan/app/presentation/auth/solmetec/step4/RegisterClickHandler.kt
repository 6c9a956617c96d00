package ru.sylavan.app.presentation.auth.solmetec.step4

import app.deeplink.isDeepLinkSupported
import ru.sylavan.app.extension.android.app.hideKeyboard

/**
 * Register handler, with parameters in the order firstName, lastName, email, birthDate,
 * genderValue.
 */
internal class RegisterClickHandler(
    private val fragment: SolmeTecReviewFragmentDS,
) : (String, String, String, String, String) -> Unit {
    override fun invoke(
        firstName: String,
        lastName: String,
        email: String,
        birthDate: String,
        genderValue: String,
    ) {
        fragment.viewModel.trackRegisterClick(fragment.screenId)
        // The keyboard is hidden before proceeding so it does not stay over whatever the proceed
        // step shows.
        fragment.requireActivity().hideKeyboard()
        // Arguments are passed by name because the order here differs from the invoke signature;
        // the deeplink support goes in as sendEnabled.
        fragment.viewModel.onProceedClick(
            sendEnabled = fragment.requireContext().isDeepLinkSupported(),
            email = email,
            genderValue = genderValue,
            firstName = firstName,
            lastName = lastName,
            birthDate = birthDate,
        )
    }
}

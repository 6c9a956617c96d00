/*
 * Handles the Next tap on the birthdate step: it logs the tap, hides the keyboard, then hands the
 * entered date to the screen's view model.
 */
package ru.sylavan.app.presentation.auth.solmetec.step3

import ru.sylavan.app.extension.android.app.hideKeyboard

class BirthdateNextClickHandler(
    private val fragment: ProfileBirthdayFillingFragmentDS,
) : (String) -> Unit {
    override fun invoke(birthDate: String) {
        // The tap is logged before anything else, so the event is recorded whatever onNextClick
        // then does.
        fragment.reviewViewModel.trackOnNextClick(fragment.screenId)
        fragment.requireActivity().hideKeyboard()
        fragment.viewModel.onNextClick(birthDate)
    }
}

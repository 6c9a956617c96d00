/*
 * Handles the next click in order: logs it for the screenId, hides the keyboard through the
 * fragment's activity, then passes both names to viewModel.onNextClick.
 */
package ru.sylavan.app.presentation.auth.solmetec.step1

import ru.sylavan.app.extension.android.app.hideKeyboard

class NextClickAction(
    private val fragment: ProfileNameFillingFragmentDS
) : Function2<String, String, Unit> {
    override fun invoke(firstName: String, lastName: String) {
        fragment.reviewViewModel.trackOnNextClick(fragment.screenId)
        fragment.requireActivity().hideKeyboard()
        fragment.viewModel.onNextClick(firstName, lastName)
    }
}

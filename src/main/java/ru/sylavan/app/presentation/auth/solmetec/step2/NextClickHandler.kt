/*
 * Handles a next click: hides the keyboard, tracks the click, then passes the email to the view
 * model.
 */
package ru.sylavan.app.presentation.auth.solmetec.step2

import ru.sylavan.app.extension.android.app.hideKeyboard

class NextClickHandler(private val fragment: ProfileEmailFillingFragmentDS) : (String) -> Unit {
    override fun invoke(email: String) {
        fragment.requireActivity().hideKeyboard()
        fragment.reviewViewModel.trackOnNextClick(fragment.screenId)
        fragment.viewModel.onNextClick(email)
    }
}

/*
 * Reports each error text it receives to reviewViewModel as an "email" field error for the
 * fragment's screenId.
 */
package ru.sylavan.app.presentation.auth.solmetec.step2

class InputErrorTracker(private val fragment: ProfileEmailFillingFragmentDS) : (String) -> Unit {
    override fun invoke(errorText: String) {
        fragment.reviewViewModel.trackInputErrorView(
            fragment.screenId,
            "email",
            errorText
        )
    }
}

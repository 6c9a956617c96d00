/*
 * Forwards an input's id and its error text, with the fragment's screenId, to reviewViewModel's
 * input-error tracker.
 */
package ru.sylavan.app.presentation.auth.solmetec.step1

class InputErrorAction(
    private val fragment: ProfileNameFillingFragmentDS
) : Function2<String, String, Unit> {
    override fun invoke(inputId: String, errorText: String) {
        fragment.reviewViewModel.trackInputErrorView(
            fragment.screenId,
            inputId,
            errorText
        )
    }
}

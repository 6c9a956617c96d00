/*
 * Error callback that passes the field id and error text, with the fragment's screenId, to
 * trackInputErrorView.
 */
package ru.sylavan.app.presentation.auth.solmetec.qiuck

class InputErrorHandler(private val fragment: QuickRegistrationFragmentDS) : (String, String) -> Unit {
    override fun invoke(inputField: String, errorText: String) {
        fragment.viewModel.trackInputErrorView(fragment.screenId, inputField, errorText)
    }
}

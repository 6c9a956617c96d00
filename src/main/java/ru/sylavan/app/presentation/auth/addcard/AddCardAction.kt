/*
 * Forwards the (code, number) callback to the view model's addCard, adding the fragment's
 * isFromAuth argument; named arguments keep the reversed parameter order straight.
 */
package ru.sylavan.app.presentation.auth.addcard

class AddCardAction(private val fragment: AddCardFragmentDS) : (String, String) -> Unit {
    override fun invoke(code: String, number: String) {
        fragment.viewModel.addCard(
            number = number,
            code = code,
            isFromAuth = fragment.safeArgs.isFromAuth,
        )
    }
}

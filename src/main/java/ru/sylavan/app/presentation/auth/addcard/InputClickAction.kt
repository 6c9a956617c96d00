/*
 * Reports a tap on the input named by inputId to the view model's tracking, tagged with this
 * screen.
 */
package ru.sylavan.app.presentation.auth.addcard

class InputClickAction(private val fragment: AddCardFragmentDS) : (String) -> Unit {
    override fun invoke(inputId: String) {
        fragment.viewModel.trackInputClick(
            screen = fragment.screenId,
            inputId = inputId,
        )
    }
}

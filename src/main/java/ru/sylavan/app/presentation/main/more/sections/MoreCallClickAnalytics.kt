/*
 * Reports a click to the view model as the base More event with the key profile_call.
 */
package ru.sylavan.app.presentation.main.more.sections

class MoreCallClickAnalytics(private val fragment: MoreFragmentDS) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.trackMoreBaseEvent("profile_call")
    }
}

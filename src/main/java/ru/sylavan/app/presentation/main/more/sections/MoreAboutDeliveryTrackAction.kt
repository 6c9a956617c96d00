/*
 * Forwards a click to the delivery tracking call on the fragment's view model.
 */
package ru.sylavan.app.presentation.main.more.sections

class MoreAboutDeliveryTrackAction(private val fragment: MoreFragmentDS) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.trackAboutDelivery()
    }
}

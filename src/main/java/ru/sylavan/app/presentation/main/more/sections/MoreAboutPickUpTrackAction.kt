/*
 * Forwards a click to the pickup tracking call on the fragment's view model.
 */
package ru.sylavan.app.presentation.main.more.sections

class MoreAboutPickUpTrackAction(private val fragment: MoreFragmentDS) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.trackAboutPickUp()
    }
}

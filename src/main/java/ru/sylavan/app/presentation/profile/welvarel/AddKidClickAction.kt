/*
 * Logs the add-kid click, then opens the add-kid dialog, passing a screen-open tracking callback.
 */
package ru.sylavan.app.presentation.profile.welvarel

class AddKidClickAction(private val fragment: WelvaRelFragmentDS) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.trackAddKidClick(fragment.screenId)
        AddKidDialogDS.show(fragment.parentFragmentManager, TrackScreenOpenAction(fragment))
    }
}

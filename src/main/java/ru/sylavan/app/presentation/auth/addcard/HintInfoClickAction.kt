/*
 * Logs the info tap through the view model, then shows the card hint dialog on the fragment's
 * child fragment manager.
 */
package ru.sylavan.app.presentation.auth.addcard

import ru.sylavan.app.presentation.base.dialog.ds.CardHintDialogDS

class HintInfoClickAction(private val fragment: AddCardFragmentDS) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.trackInfoClick(fragment.screenId)
        CardHintDialogDS.show(fragment.childFragmentManager)
    }
}

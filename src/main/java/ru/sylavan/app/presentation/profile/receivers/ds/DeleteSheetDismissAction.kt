/*
 * Close handler of the delete sheet, which re-reports the receivers screen as opened.
 */
package ru.sylavan.app.presentation.profile.receivers.ds

class DeleteSheetDismissAction(private val fragment: ReceiversFragmentDS) : Function0<Unit> {
    override fun invoke() {
        fragment.manuallyTrackScreenOpen()
    }
}

/*
 * Cancel button of the delete sheet, which only re-reports the receivers screen as opened.
 */
package ru.sylavan.app.presentation.profile.receivers.ds

class DeleteSheetCancelAction(private val fragment: ReceiversFragmentDS) : Function0<Unit> {
    override fun invoke() {
        fragment.manuallyTrackScreenOpen()
    }
}

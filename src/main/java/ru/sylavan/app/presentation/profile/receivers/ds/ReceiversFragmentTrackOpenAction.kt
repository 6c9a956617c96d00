/*
 * Closing the edit-mode receiver dialog re-reports the receivers screen as opened.
 */
package ru.sylavan.app.presentation.profile.receivers.ds

class ReceiversFragmentTrackOpenAction(private val fragment: ReceiversFragmentDS) : Function0<Unit> {
    override fun invoke() {
        fragment.manuallyTrackScreenOpen()
    }
}

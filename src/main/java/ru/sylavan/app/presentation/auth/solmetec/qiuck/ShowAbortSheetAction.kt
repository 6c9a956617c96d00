/*
 * Callback that opens the fragment's abort bottom sheet when it is invoked.
 */
package ru.sylavan.app.presentation.auth.solmetec.qiuck

class ShowAbortSheetAction(private val fragment: QuickRegistrationFragmentDS) : () -> Unit {
    override fun invoke() {
        fragment.showAbortBottomsSheet()
    }
}

/*
 * Switch callback: tracks the toggle, then stores it in isCommunicationAllowed, which
 * onProceedClick copies into both user flags.
 */
package ru.sylavan.app.presentation.auth.solmetec.qiuck

class CommunicationSwitchHandler(private val fragment: QuickRegistrationFragmentDS) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        fragment.reviewViewModel.trackSwitchClick(fragment.screenId, isChecked)
        fragment.viewModel.isCommunicationAllowed = isChecked
    }
}

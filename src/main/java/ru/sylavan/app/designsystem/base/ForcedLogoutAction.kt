/*
 * Confirms a forced logout in two steps on each call.
 */
package ru.sylavan.app.designsystem.base

/** Обработчик подтверждения принудительного выхода. */
class ForcedLogoutAction(
    private val viewModel: BaseComposeViewModelDS,
    private val fragment: BaseComposeFragmentDS,
) : () -> Unit {
    override fun invoke() {
        // The dialog is hidden first, before the activity-level logout runs.
        viewModel.hideLogoutDialog()
        fragment.appActivityViewModel.forceLogout()
    }
}

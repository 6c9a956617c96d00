/*
 * Tracks a switch toggle and applies its value to the user.
 */
package ru.sylavan.app.presentation.auth.solmetec.step4

internal class SwitchClickHandler(
    private val fragment: SolmeTecReviewFragmentDS,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.viewModel.trackSwitchClick(fragment.screenId, value)
        // One value sets both the Pl and Im permissions.
        fragment.viewModel.updateUser(AgreedUserUpdate(agreed = value))
    }
}

/*
 * Toggles auto-brightness: it logs the tap with the state the switch will move to, then asks the
 * view model to set that negated state.
 */
package ru.sylavan.app.presentation.card.ds

class AutoBrightnessToggleAction(
	private val fragment: CardFragmentDS,
) : () -> Unit {
	override fun invoke() {
		fragment.viewModel.trackBrightnessClick(
            isEnabled = !fragment.viewModel.isAutoBrightnessEnabled(),
            screen = fragment.screenId
        )
		
		fragment.viewModel.onAutoBrightnessSwitchChanged(
		    enabled = !fragment.viewModel.isAutoBrightnessEnabled()
		)
	}
}

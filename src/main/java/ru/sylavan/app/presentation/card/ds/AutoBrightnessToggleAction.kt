package ru.sylavan.app.presentation.card.ds

class AutoBrightnessToggleAction(
	private val `this$0`: CardFragmentDS,
) : () -> Unit {
	override fun invoke() {
		// Both calls negate the current value before it changes, so tracking records the new
		// state.
		`this$0`.viewModel.trackBrightnessClick(
            isEnabled = !`this$0`.viewModel.isAutoBrightnessEnabled(),
            screen = `this$0`.screenId
        )
		
		// Read again here; still the old value because the switch has not changed yet.
		`this$0`.viewModel.onAutoBrightnessSwitchChanged(
		    enabled = !`this$0`.viewModel.isAutoBrightnessEnabled()
		)
	}
}

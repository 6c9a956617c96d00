package ru.sylavan.app.presentation.card.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import ru.sylavan.app.extension.androidx.lifecycle.Event

/**
 * Shows the brightness onboarding sheet when the event carries `true`.
 */
@Composable
fun BrightnessSheetEffectContent(
	err: State<Event<Boolean>?>,
	`this$0`: CardFragmentDS,
) {
	// Reading the state here makes this composable recompose whenever a new event arrives.
	val showBrightnessSheetEvent = err.value
	
	// Keyed on the event object, so each new event restarts the effect once.
	LaunchedEffect(key1 = showBrightnessSheetEvent) {

		// The event is consumed here, so recompositions or repeated effect runs never show the
		// sheet twice.
		val contentIfNotHandled = err.value?.getContentIfNotHandled()
		if (contentIfNotHandled == true) {
			// Child fragment manager ties the sheet to this fragment's lifecycle.
			BrightnessOnboardingBottomSheetDS.Companion.show(
                `this$0`.childFragmentManager
            )
		}
	}
}

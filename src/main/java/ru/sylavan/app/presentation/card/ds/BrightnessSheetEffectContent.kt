/*
 * Composable side effect that reads a one-shot event from state and opens the brightness
 * onboarding sheet through the fragment's child fragment manager.
 */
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
	showOnboardingEvent: State<Event<Boolean>?>,
	fragment: CardFragmentDS,
) {
	val showBrightnessSheetEvent = showOnboardingEvent.value
	
	// Keying on the event object makes the effect run again only when a different event instance
	// arrives, not on every recomposition.
	LaunchedEffect(key1 = showBrightnessSheetEvent) {

		// A null event, or content that is not true, leaves the sheet closed.
		val contentIfNotHandled = showOnboardingEvent.value?.getContentIfNotHandled()
		if (contentIfNotHandled == true) {
			BrightnessOnboardingBottomSheetDS.show(
                fragment.childFragmentManager
            )
		}
	}
}

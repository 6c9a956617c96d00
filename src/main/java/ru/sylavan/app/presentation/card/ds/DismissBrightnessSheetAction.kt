/*
 * Action that closes the given brightness onboarding bottom sheet each time it is invoked.
 */
package ru.sylavan.app.presentation.card.ds

class DismissBrightnessSheetAction(
	private val bottomSheet: BrightnessOnboardingBottomSheetDS,
) : () -> Unit {
	override fun invoke() {
		bottomSheet.dismiss()
	}
}

/*
 * Lets the view model's hide call be passed anywhere a plain no-argument function is expected.
 */
package ru.sylavan.app.presentation.card.ds

/**
 * Bound reference to [CardViewModelDS.hideLoyaltyProgramNotification].
 */
class HideLoyaltyNotificationAction(
	private val viewModel: CardViewModelDS,
) : () -> Unit {
	override fun invoke() {
		viewModel.hideLoyaltyProgramNotification()
	}
}

/*
 * Logs a bonus-program click with the loyalty_program list id, under the given list name and
 * screen, then asks the navigation callback to open the bonus program screen.
 */
package ru.sylavan.app.presentation.card.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class LoyaltyProgramClickAction(
	private val fragment: CardFragmentDS,
	private val listName: String,
	private val onCardNavigation: (CommonNavigation) -> Unit,
) : () -> Unit {
	override fun invoke() {
		fragment.viewModel.trackBonusProgramClick(
		    screen = fragment.screenId,
		    listName = listName,
		    listId = "loyalty_program"
		)
		onCardNavigation(CardNavigation.ToBonusProgram)
	}
}

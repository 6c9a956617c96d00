/*
 * Logs a bonus-program click with the operation_history list id, opens the SyviDor screen through
 * the app navigator with the current screen as origin, then tracks the history open.
 */
package ru.sylavan.app.presentation.card.ds

class SyviDorClickAction(
	private val fragment: CardFragmentDS,
	private val listName: String,
) : () -> Unit {
	override fun invoke() {
		fragment.viewModel.trackBonusProgramClick(
		    screen = fragment.screenId,
		    listName = listName,
		    listId = "operation_history"
		)
		fragment.appNavigator.navigateToSyviDor(
		    previousScreen = fragment.screenId,
		    isFromBk = true
		)
		fragment.viewModel.trackHistoryOpen()
	}
}

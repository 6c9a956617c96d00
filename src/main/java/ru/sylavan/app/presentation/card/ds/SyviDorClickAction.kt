package ru.sylavan.app.presentation.card.ds

class SyviDorClickAction(
	private val `this$0`: CardFragmentDS,
	private val `$screenId`: String,
) : () -> Unit {
	override fun invoke() {
		// Tracking runs before navigation so the click is logged even if navigation leaves the
		// screen.
		`this$0`.viewModel.trackBonusProgramClick(
		    screen = `this$0`.screenId,
		    listName = `$screenId`,
		    listId = "operation_history"
		)
		`this$0`.appNavigator.navigateToSyviDor(
		    previousScreen = `this$0`.screenId,
		    isFromBk = true
		)
		// History open is tracked after navigation is requested.
		`this$0`.viewModel.trackHistoryOpen()
	}
}

package ru.sylavan.app.presentation.card.ds

class SyviDorClickAction(
	private val `this$0`: CardFragmentDS,
	private val `$screenId`: String,
) : () -> Unit {
	override fun invoke() {
		// Tracking runs before navigation so the click is logged even if navigation leaves the
		// screen.
		`this$0`.viewModel.trackBonusProgramClick(
		    from = `this$0`.screenId,
		    to = `$screenId`,
		    source = "operation_history"
		)
		`this$0`.appNavigator.navigateToSyviDor(
		    parent = `this$0`.screenId,
		    callNavigate = true
		)
		// History open is tracked after navigation is requested.
		`this$0`.viewModel.trackHistoryOpen()
	}
}

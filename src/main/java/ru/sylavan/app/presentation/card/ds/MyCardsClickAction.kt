package ru.sylavan.app.presentation.card.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class MyCardsClickAction(
	private val `this$0`: CardFragmentDS,
	private val `$screenId`: String,
	private val `$onCardNavigation`: (CommonNavigation) -> Unit,
) : () -> Unit {
	override fun invoke() {
		// Analytics source tag distinguishes this entry point from the other bonus program clicks.
		`this$0`.viewModel.trackBonusProgramClick(
		    screen = `this$0`.screenId,
		    listName = `$screenId`,
		    listId = "my_cards"
		)
		`$onCardNavigation`(CardNavigation.ToMyCards)
	}
}

package ru.sylavan.app.presentation.card.ds

import ru.sylavan.app.domain.model.card.CardDt

class AddBonusCardAction(
	private val `this$0`: CardFragmentDS,
) : () -> Unit {
	override fun invoke() {
		`this$0`.viewModel.trackAddBonusCardClick(
		    screen = `this$0`.screenId
		)
		
		// Card may be null when not loaded; then null number and display number are passed on.
		val card: CardDt? = `this$0`.viewModel.cardLiveData.value?.copy()
		`this$0`.payClientService.savePassToWallet(
		    activity = `this$0`.requireActivity(),
		    value = card?.number,
		    alternateText = card?.displayNumber
		)
	}
}

/*
 * Handles the add-bonus-card tap: it first logs the click for the current screen, then passes the
 * current card's number and display number to the wallet-saving service.
 */
package ru.sylavan.app.presentation.card.ds

import ru.sylavan.app.domain.model.card.CardDt

class AddBonusCardAction(
	private val fragment: CardFragmentDS,
) : () -> Unit {
	override fun invoke() {
		fragment.viewModel.trackAddBonusCardClick(
		    screen = fragment.screenId
		)
		
		// If no card is loaded, both values below are null and the wallet call is still made with
		// them.
		val card: CardDt? = fragment.viewModel.cardLiveData.value?.copy()
		fragment.payClientService.savePassToWallet(
		    activity = fragment.requireActivity(),
		    value = card?.number,
		    alternateText = card?.displayNumber
		)
	}
}

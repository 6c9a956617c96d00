/*
 * Loads cards through the interactor and passes them to the screen state.
 */
package app.mycards.compose

import ru.sylavan.app.presentation.mycards.ds.MyCardsViewModelDS

suspend fun fetchCards(viewModelDS: MyCardsViewModelDS) {
  val cards = viewModelDS.cardsInteractor.getCards()
  viewModelDS.screenState.showCards(cards)
}

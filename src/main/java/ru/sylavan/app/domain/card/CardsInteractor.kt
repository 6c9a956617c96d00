/*
 * Moves card data between the API and the local database. fetchCard overwrites the stored card
 * with the API's virtual card. fetchCardFromUser rebuilds the stored card from the stored user's
 * membership. getLocalCardLiveData returns the stored card as LiveData.
 */
package ru.sylavan.app.domain.card

import androidx.lifecycle.LiveData
import app.logging2.Logger2
import ru.sylavan.app.domain.model.Card
import ru.sylavan.app.domain.model.Type
import ru.sylavan.app.domain.model.card.CardDt
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.repository.DatabaseRepository

class CardsInteractor(
  private val api: Api,
  private val dbRepository: DatabaseRepository
) {
  suspend fun getCards(): List<Card> = api.getCards()

  suspend fun removeLocalCards() {
    dbRepository.removeCard()
  }

  suspend fun addCard(number: String, code: String) {
    api.addCard(number, code)
  }

  suspend fun getLocalCard(): CardDt? {
    return dbRepository.getCard()
  }

  /**
   * When no card has type VIRTUAL, this returns null and leaves the stored card alone. Otherwise
   * the first virtual card found replaces the stored one.
   */
  suspend fun fetchCard(): CardDt? {
    val userCard = api.getCards()
      .find { it.type == Type.VIRTUAL }
      ?: return null
    val model = CardDt(userCard.number, userCard.displayNumber)
    dbRepository.replaceCard(model)
    return model
  }

  suspend fun fetchCardFromUser() {
    // With no stored user, this only logs a message and keeps the existing card.
    val user = dbRepository.getUser()
      ?: return Logger2.instance.log("No User object in database, живите с этим")
    dbRepository.removeCard()
    val cardDt = CardDt(user.membership.cardNumber, user.membership.displayCardNumber)
    dbRepository.insertCard(cardDt)
  }

  fun getLocalCardLiveData(): LiveData<CardDt?> {
    return dbRepository.getCardLiveData()
  }
}

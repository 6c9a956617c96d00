/*
 * Loads the cards through CardsInteractor inside the base loading/error job, publishes them in
 * cardsEvent, and sends analytics events tagged with the screen name.
 */
package ru.sylavan.app.presentation.mycards

import androidx.lifecycle.MutableLiveData
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.card.CardsInteractor
import ru.sylavan.app.domain.model.Card
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel

/**
 * ViewModel Мои карты
 */
class MyCardsViewModel(
    private val cardsInteractor: CardsInteractor,
    private val analyticsInteractor: AnalyticsInteractor
) : BaseViewModel() {
    val cardsEvent = MutableLiveData<List<Card>>()

    fun fetchCards() {
        launchLoadingErrorJob {
            // postValue works from any thread; if two fetches finish before the main thread runs,
            // only the later list reaches observers.
            cardsEvent.postValue(cardsInteractor.getCards())
        }
    }

    fun trackCardsEvent(event: String) {
        val trackingParams =
            mapOf("screen" to EcomScreen.MY_BONUS_CARDS.screenName)
        analyticsInteractor.track(event, trackingParams)
    }
}

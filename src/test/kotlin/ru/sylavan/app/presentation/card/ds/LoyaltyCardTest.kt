package ru.sylavan.app.presentation.card.ds

import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.PlayServicesPresent
import ru.sylavan.app.ProvidersFirst
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.auth.addcard.AddCardViewModelDS
import ru.sylavan.app.presentation.mycards.ds.MyCardsListItem
import ru.sylavan.app.presentation.mycards.ds.MyCardsViewModelDS
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.signIn
import ru.sylavan.app.startApp
import ru.sylavan.app.startBackend
import ru.sylavan.app.stopBackend

/** Job 25: a linked loyalty card is listed among the user's active cards, and the card screen shows the bonuses. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [PlayServicesPresent::class, ProvidersFirst::class])
class LoyaltyCardTest {

    @Test
    fun aLinkedCardIsListedAndTheCardScreenShowsTheBonusBalance() {
        val backend = startBackend().also { startApp() }
        try {
            signIn()
            val koin = GlobalContext.get()
            val add = koin.get<AddCardViewModelDS>()
            val closed = mutableListOf<Boolean>()
            add.launch { add.closeNavigation.collect { closed += it } }
            add.addCard("2775084360019", "1234", false)
            runMainLooperUntil { closed.isNotEmpty() }

            val myCards = koin.get<MyCardsViewModelDS>()
            runMainLooperUntil { myCards.screenState.listItems.any { it is MyCardsListItem.CardItem } }
            val card = myCards.screenState.listItems.filterIsInstance<MyCardsListItem.CardItem>().single().card
            assertEquals("2775084360019", card.number)

            val cardScreen = koin.get<CardViewModelDS> { parametersOf(false, koin.get<AppActivityViewModel>()) }
            cardScreen.fetchCardAndBalance()
            runMainLooperUntil { cardScreen.balanceLiveData.value?.isRealTime == true }
            assertEquals("1 500,00", cardScreen.balanceLiveData.value!!.totalBonusBalance)
        } finally {
            stopBackend(backend)
        }
    }
}

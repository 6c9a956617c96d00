package ru.sylavan.app.presentation.auth.addcard

import kotlinx.coroutines.launch
import app.deeplink.AppError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.PlayServicesPresent
import ru.sylavan.app.ProvidersFirst
import ru.sylavan.app.R
import ru.sylavan.app.domain.card.CardsInteractor
import ru.sylavan.app.io
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.signIn
import ru.sylavan.app.withApp

/** Job 26: the signed-in user types a loyalty card's number and code; the card is added and the screen closes. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class, ProvidersFirst::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class AddLoyaltyCardTest {

    @Test
    fun theTypedCardIsAddedToTheUsersCards() = withApp {
        signIn()
        val koin = GlobalContext.get()
        val addCard = koin.get<AddCardViewModelDS>()
        val closes = mutableListOf<Boolean>()
        addCard.launch { addCard.closeNavigation.collect { closes += it } }
        addCard.addCard("2770000012345", "1234", isFromAuth = false)
        runMainLooperUntil { closes.isNotEmpty() }

        assertEquals(R.string.card_successfully_added, addCard.backMessageEvent.value)
        assertEquals(listOf("2770000012345"), io { koin.get<CardsInteractor>().getCards() }.map { it.number })
    }

    @Test
    fun aNumberTheServerDoesNotKnowIsShownAtTheFieldAndNoCardIsAdded() = withApp {
        signIn()
        val koin = GlobalContext.get()
        val addCard = koin.get<AddCardViewModelDS>()
        val closes = mutableListOf<Boolean>()
        addCard.launch { addCard.closeNavigation.collect { closes += it } }
        addCard.addCard("27700000123", "1234", isFromAuth = false)
        runMainLooperUntil { addCard.fieldValidationErrorLiveData.value != null }

        assertTrue(addCard.fieldValidationErrorLiveData.value is AppError.MessageError.InvalidInputError)
        assertEquals(emptyList<Boolean>() to emptyList<String>(), closes to io { koin.get<CardsInteractor>().getCards() }.map { it.number })
    }
}

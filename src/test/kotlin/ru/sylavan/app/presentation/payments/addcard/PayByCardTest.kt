package ru.sylavan.app.presentation.payments.addcard

import android.os.Looper
import cardencryption.CardEncryptor
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.PlayServicesPresent
import ru.sylavan.app.ProvidersFirst
import ru.sylavan.app.R
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.order.OrderFlowViewModel
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.signIn
import ru.sylavan.app.withApp

/**
 * Job 21: a bank card added at checkout (encrypted with the gateway's key, confirmed on the bank's
 * page) is saved among the payment methods, and removing it takes it off them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class, ProvidersFirst::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class PayByCardTest {

    @Test
    fun aConfirmedCardIsSavedAndCanBeRemoved() = withApp {
        val koin = GlobalContext.get()
        val context = RuntimeEnvironment.getApplication()
        signIn()
        val order = koin.get<OrderFlowViewModel> { parametersOf(koin.get<AppActivityViewModel>()) }
        order.getOrderPaymentMethods(context)
        runMainLooperUntil { order.paymentMethodsLiveData.value != null }

        val addCard = koin.get<AddPaymentCardViewModel> { parametersOf(order) }
        addCard.onBtnAddClick("4111111111111111", "12/30", "123", "ANNA IVANOVA")
        runMainLooperUntil { addCard.cardParamEncryptionLiveEvent.value != null }
        addCard.updateSaveCardStatus(true)
        addCard.sendEncryptedCardDataToBff(CardEncryptor(context).encrypt(addCard.cardParamEncryptionLiveEvent.value!!), "ANNA IVANOVA")
        runMainLooperUntil { addCard.openWebViewLiveData.value != null }
        val bankPage = URL(addCard.openWebViewLiveData.value).readText()
        assertTrue(bankPage.contains(AddPaymentCardViewModel.RETURN_LINK))
        addCard.saveCard()
        runMainLooperUntil { addCard.onCloseFragmentLiveData.value != null }

        order.getOrderPaymentMethods(context)
        runMainLooperUntil { order.paymentMethodsLiveData.value!!.availableMethods!!.any { it.cardNumberEnd == "1111" } }
        val card = order.paymentMethodsLiveData.value!!.availableMethods!!.first { it.cardNumberEnd == "1111" }
        order.deleteCard(card.linkId!!, card.paymentSystemId, context)
        runMainLooperUntil { order.deletePaymentEvent.value != null }
        assertEquals(true, order.deletePaymentEvent.value)
        runMainLooperUntil { order.paymentMethodsLiveData.value!!.availableMethods!!.none { it.cardNumberEnd == "1111" } }
    }

    @Test
    fun aTooShortCardNumberIsRefusedAtItsFieldBeforeAnyRequest() = withApp {
        val koin = GlobalContext.get()
        signIn()
        val addCard = koin.get<AddPaymentCardViewModel> { parametersOf(koin.get<OrderFlowViewModel> { parametersOf(koin.get<AppActivityViewModel>()) }) }
        addCard.onBtnAddClick("41111111111", "12/30", "123", "ANNA IVANOVA")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false to R.string.card_number_validation, addCard.cardNumberValidationLiveData.value)
        assertEquals(true, addCard.cvvValidationLiveData.value?.first)
        assertNull(addCard.cardParamEncryptionLiveEvent.value)
    }
}

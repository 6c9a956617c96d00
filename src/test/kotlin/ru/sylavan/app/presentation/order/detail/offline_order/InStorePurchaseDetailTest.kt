package ru.sylavan.app.presentation.order.detail.offline_order

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.PlayServicesPresent
import ru.sylavan.app.ProvidersFirst
import ru.sylavan.app.backendCall
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.signIn
import ru.sylavan.app.withApp

/** Job 29: an in-store purchase shows its store and receipt lines; its products all go to the favourites. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class, ProvidersFirst::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class InStorePurchaseDetailTest {

    @Test
    fun theReceiptIsShownAndItsProductsBecomeFavourites() = withApp { backend ->
        signIn()
        val purchase = GlobalContext.get().get<OfflineOrderDetailViewModel> { parametersOf("900001") }
        runMainLooperUntil { purchase.offlineOrderDetailData.value != null }
        val receipt = purchase.offlineOrderDetailData.value!!
        assertEquals("Гипермаркет Северный", receipt.purchaseData.gmName)
        assertEquals(listOf("1001", "1003"), receipt.productDepartments.flatMap { it.productList }.map { it.id })

        purchase.addAllProductToFavorite()
        runMainLooperUntil { purchase.productsOrderDetailData.value?.flatMap { it.productList }?.all { it.favoriteFlag == true } == true }
        assertTrue(backendCall(backend, "GET", "v1/tap-bar").contains("\"favorites\":{\"count\":2}"))
    }
}

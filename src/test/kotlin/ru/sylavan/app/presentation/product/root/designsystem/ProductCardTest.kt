package ru.sylavan.app.presentation.product.root.designsystem

import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.ProvidersFirst
import ru.sylavan.app.startApp
import ru.sylavan.app.withApp
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.withBackend
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.model.ProductParameters
import ru.sylavan.app.presentation.product.root.ProductFragmentUpdateData
import ru.sylavan.app.presentation.product.root.dialog.RalvaTiaViewModel
import ru.sylavan.app.runMainLooperUntil

/**
 * Job 10, the product card: it shows the product the backend serves (name, description), switches to
 * the variant chosen in its assortment line, and shares the link of the product shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProvidersFirst::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProductCardTest {

    @Test
    fun cardShowsProductSwitchesAssortmentVariantAndSharesItsLink() = withApp {
        val koin = startApp()
        val card = koin.get<ProductViewModelDS> {
            parametersOf(ProductParameters("1001", null), koin.get<AppActivityViewModel>(),
                koin.get<RalvaTiaViewModel>(), MainScope())
        }
        card.fetchProduct(isInitializing = true)
        val milk = card.awaitProduct()
        assertEquals("Молоко 3,2%, 930 мл", milk.name)
        assertTrue(milk.getPrimaryAttribute().any { "Молоко питьевое пастеризованное." in it.value })

        val line = milk.assortmentLine!!.single()
        card.changeAssortmentVariant(line, line.selection.first { it.productId == "1003" }, isFromProductCard = true)
        assertEquals("Кефир 1%, 900 г", card.awaitProduct().name)

        card.share()
        runMainLooperUntil { card.shareTextEvent.value != null }
        assertEquals("Кефир 1%, 900 г https://www.shop.example/mobileapp/catalog/product/1003", card.shareTextEvent.value)
    }

    @Test
    fun unknownProductShowsFullscreenError() {
        withBackend {
            val koin = startApp()
            val card = koin.get<ProductViewModelDS> {
                parametersOf(ProductParameters("999999", null), koin.get<AppActivityViewModel>(),
                    koin.get<RalvaTiaViewModel>(), MainScope())
            }
            card.initScreenId(EcomScreen.PRODUCT_CARD) // as the fragment's onCreate does
            card.fetchProduct(isInitializing = true)
            runMainLooperUntil { card.error.value != null }
            assertTrue(card.isFullscreenError()())
            assertEquals(null, card.carouselAndProductEvent.value)
        }
    }

    /** The product the card's fragment receives to show (it then loads the badges into uiState). */
    private fun ProductViewModelDS.awaitProduct(): ProductEntity {
        runMainLooperUntil { carouselAndProductEvent.value != null }
        val update = carouselAndProductEvent.value!!.also { carouselAndProductEvent.consume() }
        return (update as? ProductFragmentUpdateData.CarouselAndProductData)?.product
            ?: (update as ProductFragmentUpdateData.ProductData).product
    }

    /** The view model resumes on the main looper after its HTTP calls on background threads. */
    private fun runMainLooperUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}

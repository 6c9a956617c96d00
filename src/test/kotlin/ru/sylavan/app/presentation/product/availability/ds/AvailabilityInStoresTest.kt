package ru.sylavan.app.presentation.product.availability.ds

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.ProvidersFirst
import ru.sylavan.app.withApp
import ru.sylavan.app.runMainLooperUntil

/** Job 11, availability in stores: the sheet lists exactly the stores that have the product in stock. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProvidersFirst::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class AvailabilityInStoresTest {

    @Test
    fun listsOnlyTheStoresHoldingTheProduct() = withApp {
        // Cream (1002) is in stock in the northern and western hypermarkets, not the southern one.
        val availability = GlobalContext.get().get<AvailabilityViewModelDS> { parametersOf("1002") }
        runMainLooperUntil { availability.availabilities.value != null }
        assertEquals(listOf(1, 3), availability.availabilities.value!!.map { it.storeId })
        assertTrue(availability.availabilities.value!!.first().name.startsWith("Гипермаркет Северный"))
    }

    /** The view model resumes on the main looper after its HTTP call on a background thread. */
    private fun runMainLooperUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}

package ru.sylavan.app.presentation.profile.delivery_addresses.ds

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.PlayServicesPresent
import ru.sylavan.app.ProvidersFirst
import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.signIn
import ru.sylavan.app.startApp
import ru.sylavan.app.startBackend
import ru.sylavan.app.stopBackend

/** Job 31: a delivery address the user adds is listed with its details (and the limits), and can be deleted. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [PlayServicesPresent::class, ProvidersFirst::class])
class DeliveryAddressesTest {

    @Test
    fun anAddedAddressIsListedAndDeleted() {
        val backend = startBackend().also { startApp() }
        try {
            signIn()
            val koin = GlobalContext.get()
            val picked = Address(fullAddress = "Москва, Тверская улица, 1", location = "Москва", street = "Тверская улица",
                house = "1", latitude = 55.757, longitude = 37.613)
            val add = koin.get<AddAddressViewModelDS> { parametersOf(picked, false) }
            shadowOf(Looper.getMainLooper()).idle()
            add.onAddressNameChange("Дом")
            add.onFlatChange("12")
            add.onSaveClick()
            runMainLooperUntil { add.addressAddedEvent.value != null }

            val list = koin.get<DeliveryAddressesViewModelDS>()
            list.fetchAddresses()
            runMainLooperUntil { list.uiState.value?.profileLimits != null }
            val saved = list.uiState.value!!.addresses!!.single()
            assertEquals(listOf("Дом", "12", "1"), listOf(saved.name, saved.apartment, saved.house))
            assertFalse("no fullscreen error", list.isFullscreenError()())

            list.deleteAddress(saved.id)
            runMainLooperUntil { list.uiState.value?.addresses?.isEmpty() == true }
        } finally {
            stopBackend(backend)
        }
    }
}

package ru.sylavan.app.presentation.agerestrictionpermission

import kotlinx.coroutines.MainScope
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.model.ProductParameters
import ru.sylavan.app.presentation.product.root.designsystem.ProductViewModelDS

/**
 * Job 9, confirm 18+ content: an adult product's card asks for the age confirmation until the
 * user confirms in the sheet; after that the same card opens without asking.
 */
@RunWith(RobolectricTestRunner::class)
class ConfirmAdultContentTest : AppWithBackendTest() {

    @Test
    fun adultProductAsksUntilConfirmed() {
        assertNotNull("asked before the confirmation", openWineCard().ageRestrictionEvent.value)

        koin.get<AgeRestrictionPermissionViewModelDS>().allowAccessToRestrictionContent()

        assertNull("not asked after it", openWineCard().ageRestrictionEvent.value)
    }

    private fun openWineCard(): ProductViewModelDS {
        val card = koin.get<ProductViewModelDS> {
            parametersOf(ProductParameters("3201", "Вино красное сухое, 0,75 л"), koin.get<AppActivityViewModel>(),
                koin.get<ru.sylavan.app.presentation.product.root.dialog.RalvaTiaViewModel>(), MainScope())
        }
        card.fetchProduct(isInitializing = true)
        runMainLooperUntil { card.carouselAndProductEvent.value != null }
        return card
    }
}

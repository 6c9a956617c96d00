package ru.sylavan.app.presentation.main.shoppinglist.shoppinglists.ds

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
import ru.sylavan.app.presentation.main.shoppinglist.ShoppingListsFlowViewModel
import ru.sylavan.app.presentation.main.shoppinglist.settings.dialog.ds.RenameListViewModelDS
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.signIn
import ru.sylavan.app.withApp

/** Job 38: the lists screen shows a signed-in user's server lists; renaming one reaches the server and the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class, ProvidersFirst::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShoppingListsTest {

    @Test
    fun aRenamedListIsShownUnderItsNewName() = withApp {
        val koin = GlobalContext.get()
        signIn()
        val flow = koin.get<ShoppingListsFlowViewModel>()
        val lists = koin.get<ShoppingListsViewModelDS> { parametersOf(flow) }
        runMainLooperUntil { lists.shoppingListsLiveData.value != null }
        val list = lists.shoppingListsLiveData.value!!.single()

        var done = false
        koin.get<RenameListViewModelDS> { parametersOf(flow) }.renameShoppingList(list, "Дача") { done = true }
        runMainLooperUntil { done }

        val reloaded = koin.get<ShoppingListsViewModelDS> { parametersOf(flow) }
        runMainLooperUntil { reloaded.shoppingListsLiveData.value != null }
        assertEquals(listOf("Дача"), reloaded.shoppingListsLiveData.value!!.map { it.name })
    }
}

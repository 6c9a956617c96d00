package ru.sylavan.app.presentation.recipes.ds.recipeslist

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.PlayServicesPresent
import ru.sylavan.app.ProvidersFirst
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.recipes.RecipesFlowViewModel
import ru.sylavan.app.presentation.recipes.ds.collectionlist.CollectionListViewModelDS
import ru.sylavan.app.presentation.recipes.ds.detailed.RecipeDetailedViewModelDS
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.startApp
import ru.sylavan.app.withBackend

/** Job 42: the recipe collections, a chosen collection's recipes, then one recipe with its ingredients. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class, ProvidersFirst::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class RecipesTest {

    @Test
    fun aCollectionListsItsRecipesAndARecipeShowsItsIngredients() = withBackend {
        val koin = startApp()
        val collections = koin.get<CollectionListViewModelDS>()
        runMainLooperUntil { collections.collectionsLiveData.value != null }
        assertEquals(listOf("Летнее меню", "Напитки"), collections.collectionsLiveData.value!!.map { it.name })

        // The collection screen hands the tapped collection to the flow; the list screen asks for its first page.
        val flow = koin.get<RecipesFlowViewModel>().apply { recipesCollection = collections.collectionsLiveData.value!![1] }
        val activity = koin.get<AppActivityViewModel>()
        val list = koin.get<RecipesListViewModelDS> { parametersOf(flow, activity) }
        list.loadInitialPage()
        runMainLooperUntil { list.recipesLiveData.value != null }
        assertEquals(listOf("Банановый смузи"), list.recipesLiveData.value!!.map { it.name })

        val recipe = koin.get<RecipeDetailedViewModelDS> { parametersOf(list.recipesLiveData.value!![0].id, flow, activity) }
        runMainLooperUntil { recipe.recipeLiveData.value != null }
        assertEquals(listOf("Бананы", "Кефир 1%, 900 г"), recipe.recipeLiveData.value!!.subrecipes[0].ingredients.map { it.name })
    }
}

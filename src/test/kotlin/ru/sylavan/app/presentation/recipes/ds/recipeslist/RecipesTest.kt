package ru.sylavan.app.presentation.recipes.ds.recipeslist

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.sylavan.app.AppScreen
import ru.sylavan.app.AppWithBackendTest
import ru.sylavan.app.clickTag
import ru.sylavan.app.toggle
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.signIn

/** The recipes: collections, a chosen collection's recipes, one recipe with its ingredients, the base narrowed by a filter and the filter reset. */
@RunWith(RobolectricTestRunner::class)
class RecipesTest : AppWithBackendTest() {

    /** The recipes screen as the home's recipes block opens it (that block is another part's): through the app's navigator. */
    private fun openRecipes(): AppScreen {
        backendCall("PUT", "v1/context", """{"context":{"purchase_method":1,"store_id":1}}""")
        signIn()
        val screen = open()
        koin.get<AppNavigator>().navigateToRecipesFlow()
        return screen.waitFor("Летнее меню")
    }

    @Test
    fun aCollectionListsItsRecipesAndARecipeShowsItsIngredients() {
        val screen = openRecipes()
        screen.click("Напитки").waitFor("Банановый смузи")
            .until("only the collection's recipes") { !screen.shows("Салат с томатами и моцареллой") }
        // a recipe opens from its picture
        screen.clickTag("RecipeCard").waitFor("Кефир 1%, 900 г").waitFor("Бананы")
    }

    @Test
    fun aFilterNarrowsTheRecipeBase() {
        val screen = openRecipes()
        screen.click("Кухня").toggle("Итальянская").click("Apply")
            .until("only the cuisine's recipes") { screen.shows("Салат с томатами и моцареллой") && !screen.shows("Банановый смузи") }
    }

    @Test
    fun resettingTheFilterInItsSheetBringsTheWholeBaseBack() {
        val screen = openRecipes()
        screen.click("Кухня").toggle("Итальянская").click("Apply")
            .until("only the cuisine's recipes") { !screen.shows("Банановый смузи") }
        screen.click("Кухня").click("Сбросить").click("Apply")
            .until("the whole base again") { screen.shows("Банановый смузи") && screen.shows("Салат с томатами и моцареллой") }
    }
}

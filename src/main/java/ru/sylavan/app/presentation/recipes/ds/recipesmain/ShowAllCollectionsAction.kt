/*
 * Invoked as a plain function, it logs two analytics events for the show-all-collections click,
 * then opens the collection list for the fragment's screen.
 */
package ru.sylavan.app.presentation.recipes.ds.recipesmain

import androidx.navigation.fragment.findNavController
import ru.sylavan.app.R

class ShowAllCollectionsAction(
    private val fragment: RecipesMainFragmentDS
) : () -> Unit {

    override fun invoke() {
        fragment.isReady = false
        fragment.viewModel.trackShowAllCollectionsClick()
        val name = fragment.resources.getString(R.string.recipes_collection)
        // The same label fills both tracking arguments.
        fragment.viewModel.trackLinkLookAll(name, name)
        fragment.getNavigator().navigateToCollectionList(
            fragment.findNavController(),
            fragment.screenId
        )
    }

}

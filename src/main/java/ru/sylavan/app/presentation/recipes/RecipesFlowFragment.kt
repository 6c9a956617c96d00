/*
 * Hosts the recipes navigation graph. On back press it pops the inner back stack first. Only when
 * nothing is left to pop does it call RecipesNavigator.backFromRecipes to leave the whole flow.
 */
package ru.sylavan.app.presentation.recipes

import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import ru.sylavan.app.presentation.base.fragment.BaseFlowFragment
import ru.sylavan.app.presentation.navigation.RecipesNavigator

internal class RecipesFlowFragment : BaseFlowFragment() {

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override val graphResId: Int = R.navigation.recipes_flow_graph

    private val viewModel: RecipesFlowViewModel by viewModel()

    private val navigator: RecipesNavigator by inject()

    override fun onBackPressed() {
        // popBackStack returns false when the graph has no entry left to pop. In that case the
        // flow itself is exited below.
        if (navController.popBackStack()) {
            return
        }
        navigator.backFromRecipes()
    }
}

/*
 * Hosts the favorites flow as a bottom-navigation flow fragment, pointing it at the favorites
 * navigation graph.
 */
package ru.sylavan.app.presentation.main.favorites

import androidx.annotation.NavigationRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import ru.sylavan.app.R
import ru.sylavan.app.presentation.base.fragment.BaseBottomNavFlowFragment

class FavoritesFlowFragment : BaseBottomNavFlowFragment() {

    private val flowViewModel: FavoritesFlowViewModel by viewModels()

    /**
     * Returns an empty set, so view models created through this fragment get no default creation
     * extras from it.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    @get:NavigationRes
    override val graphResId: Int
        get() = R.navigation.favorites_flow_graph
}

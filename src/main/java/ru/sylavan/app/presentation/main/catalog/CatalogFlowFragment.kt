/*
 * Hosts the catalog navigation graph inside a bottom-navigation flow and declares a Koin view
 * model delegate for the flow.
 */
package ru.sylavan.app.presentation.main.catalog

import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.sylavan.app.R
import ru.sylavan.app.presentation.base.fragment.BaseBottomNavFlowFragment

class CatalogFlowFragment : BaseBottomNavFlowFragment() {

    override val graphResId: Int
        get() = R.navigation.catalog_flow_graph

    /**
     * Empty extras mean that view model factories get no default arguments from this fragment.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * The Koin delegate is lazy, so the view model is created on first access.
     */
    private val viewModelDelegate = viewModel<CatalogFlowViewModel>()
}

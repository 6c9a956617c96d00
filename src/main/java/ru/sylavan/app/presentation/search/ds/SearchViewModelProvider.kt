/*
 * Asks getViewModel on the given ViewModelStoreOwner for a SearchViewModelDS on every invoke,
 * forwarding the optional qualifier and parameter factory.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel2.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Search view model provider.
 */
class SearchViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ViewModel> {
    /**
     * Unlike BottomNavViewModelProvider, this goes through the owner passed in rather than
     * getSharedViewModel on a fragment.
     */
    override fun invoke(): ViewModel = owner.getViewModel(
        qualifier,
        SearchViewModelDS::class,
        parameters,
    )
}

package ru.sylavan.app.presentation.search.ds

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Search view model provider.
 */
class SearchViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: ho.a_2?,
    private val parameters: (() -> Any)?,
) : Function0<ViewModel> {
    /**
     * Resolves the search view model in the given store owner, so it lives as long as that owner.
     */
    override fun invoke(): ViewModel = un.b_2.a(
        owner,
        qualifier,
        SearchViewModelDS::class,
        parameters,
    )
}

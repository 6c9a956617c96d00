package ru.sylavan.app.presentation.search.ds

import android.content.ComponentCallbacks
import app.model.a_2
import nk.b_2
import ru.sylavan.app.presentation.navigation.CatalogNavigator

/**
 * Catalog navigator injector.
 */
class CatalogNavigatorInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parameters: (() -> Any)?,
) : Function0<CatalogNavigator> {
    /**
     * Resolves the navigator through the scope of the component callbacks with the given qualifier
     * and parameters.
     */
    override fun invoke(): CatalogNavigator =
        b_2.a(callbacks).a(parameters, qualifier, CatalogNavigator::class)
}

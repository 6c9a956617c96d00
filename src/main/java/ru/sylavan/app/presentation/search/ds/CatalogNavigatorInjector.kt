/*
 * Resolves a CatalogNavigator from the Koin scope of the given component callbacks each time it is
 * invoked, forwarding the optional qualifier and parameter factory as given.
 */
package ru.sylavan.app.presentation.search.ds

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.sylavan.app.presentation.navigation.CatalogNavigator

/**
 * Catalog navigator injector.
 */
class CatalogNavigatorInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<CatalogNavigator> {
    /**
     * getKoinScope is marked KoinInternalApi, so the opt-in is needed to call it; any resolution
     * failure from get propagates to the caller.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): CatalogNavigator =
        callbacks.getKoinScope().get(CatalogNavigator::class, qualifier, parameters)
}

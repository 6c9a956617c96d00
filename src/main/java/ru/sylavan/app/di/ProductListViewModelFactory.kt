/*
 * Builds ProductListViewModelDS from three caller parameters and nine dependencies resolved from
 * the Koin scope. It is a lambda value, not an object, but has the same Koin definition type.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.main.catalog.productlist.ds.ProductListViewModelDS

/**
 * The constructor takes the injection parameters in the order first, third, second, so callers
 * must order their arguments to match.
 */
internal val ProductListViewModelFactory = { scope: Scope, params: ParametersHolder ->
    ProductListViewModelDS(
        params.component1(),
        params.component3(),
        params.component2(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}

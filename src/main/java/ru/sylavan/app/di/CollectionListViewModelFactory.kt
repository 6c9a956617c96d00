/*
 * Creates CollectionListViewModelDS by filling both constructor arguments from the Koin scope by
 * their expected types. No injection parameters are read.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.recipes.ds.collectionlist.CollectionListViewModelDS

internal object CollectionListViewModelFactory : Function2<Scope, ParametersHolder, CollectionListViewModelDS> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): CollectionListViewModelDS {
        return CollectionListViewModelDS(scope.get(), scope.get())
    }
}

/*
 * Creates FirstLevelViewModelDS from six dependencies resolved from the Koin scope plus one value
 * supplied by the caller.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem.FirstLevelViewModelDS

internal object FirstLevelViewModelFactory : Function2<Scope, ParametersHolder, FirstLevelViewModelDS> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): FirstLevelViewModelDS {
        // component1() casts the first injection parameter to the seventh constructor parameter's
        // type, so callers must pass it when requesting this view model.
        return FirstLevelViewModelDS(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), params.component1())
    }
}

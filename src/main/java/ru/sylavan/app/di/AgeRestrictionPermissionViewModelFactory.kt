/*
 * Creates AgeRestrictionPermissionViewModelDS by resolving its two constructor dependencies from
 * the Koin scope by their inferred types. Injection parameters are not read.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.agerestrictionpermission.AgeRestrictionPermissionViewModelDS

/**
 * Function2<Scope, ParametersHolder, T> is the same type as Koin's Scope.(ParametersHolder) -> T
 * definition lambda.
 */
internal object AgeRestrictionPermissionViewModelFactory : Function2<Scope, ParametersHolder, AgeRestrictionPermissionViewModelDS> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): AgeRestrictionPermissionViewModelDS {
        return AgeRestrictionPermissionViewModelDS(scope.get(), scope.get())
    }
}

/*
 * Creates VelreRexViewModelDS from one dependency resolved by type from the Koin scope. The
 * injection parameters are accepted but never read.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.velrerex.ds.VelreRexViewModelDS

internal object VelreRexViewModelFactory :
    Function2<Scope, ParametersHolder, VelreRexViewModelDS> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): VelreRexViewModelDS = VelreRexViewModelDS(scope.get())
}

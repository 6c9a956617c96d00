/*
 * Creates HardUpdateViewModel with three dependencies, each resolved from the Koin scope by its
 * constructor parameter type. Injection parameters are ignored.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.hardupdate.HardUpdateViewModel

internal object HardUpdateViewModelFactory : Function2<Scope, ParametersHolder, HardUpdateViewModel> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): HardUpdateViewModel {
        return HardUpdateViewModel(scope.get(), scope.get(), scope.get())
    }
}

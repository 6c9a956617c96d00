package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.product.root.dialog.AssortmentViewModel

/**
 * Creates a new AssortmentViewModel on each call. It reads nothing from the scope and ignores any
 * parameters passed.
 */
class AssortmentViewModelFactory : Function2<Scope, ParametersHolder, AssortmentViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): AssortmentViewModel {
        return AssortmentViewModel()
    }
}

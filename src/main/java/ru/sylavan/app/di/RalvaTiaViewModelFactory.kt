package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.product.root.dialog.RalvaTiaViewModel

/**
 * Builds RalvaTiaViewModel with no dependencies; scope and parameters are both unused.
 */
class RalvaTiaViewModelFactory :
    Function2<Scope, ParametersHolder, RalvaTiaViewModel> {

    companion object {
        @JvmField
        val instance = RalvaTiaViewModelFactory()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): RalvaTiaViewModel =
        RalvaTiaViewModel()
}

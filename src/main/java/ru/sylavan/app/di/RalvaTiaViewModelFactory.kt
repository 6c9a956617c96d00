package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as b_2
import ru.sylavan.app.presentation.product.root.dialog.RalvaTiaViewModel

/**
 * Builds RalvaTiaViewModel with no dependencies; scope and parameters are both unused.
 */
class RalvaTiaViewModelFactory :
    Function2<b_2, a_2, RalvaTiaViewModel> {

    companion object {
        @JvmField
        val instance = RalvaTiaViewModelFactory()
    }

    override fun invoke(scope: b_2, parameters: a_2): RalvaTiaViewModel =
        RalvaTiaViewModel()
}

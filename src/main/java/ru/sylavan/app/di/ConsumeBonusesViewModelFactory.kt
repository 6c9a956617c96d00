package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.order.root.ConsumeBonusesViewModel

/**
 * Factory for creating ConsumeBonusesViewModel instances
 */
val ConsumeBonusesViewModelFactory = { _scope: Scope, _params: ParametersHolder ->
    ConsumeBonusesViewModel()
}

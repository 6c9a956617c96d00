package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.auth.AuthFlowViewModel

/**
 * Creates a new AuthFlowViewModel on each call, with no scope lookups. Any parameters handed in
 * are ignored.
 */
class AuthFlowViewModelFactory : Function2<Scope, ParametersHolder, AuthFlowViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthFlowViewModel {
        return AuthFlowViewModel()
    }
}

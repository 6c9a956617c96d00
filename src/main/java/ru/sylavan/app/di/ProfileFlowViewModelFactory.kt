/*
 * Gives Koin a definition that builds the profile flow view model with no arguments, ignoring both
 * the scope and the parameters.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.profile.ProfileFlowViewModel

internal class ProfileFlowViewModelFactory : Function2<Scope, ParametersHolder, ProfileFlowViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileFlowViewModel {
        return ProfileFlowViewModel()
    }

    companion object {
        val instance = ProfileFlowViewModelFactory()
    }
}

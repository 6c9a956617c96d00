/*
 * Gives Koin a definition that builds the section view model with no arguments, ignoring the scope
 * and any parameters.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.staticpages.ds.SectionViewModelDS

internal class SectionViewModelFactory : Function2<Scope, ParametersHolder, SectionViewModelDS> {
    override fun invoke(scope: Scope, params: ParametersHolder): SectionViewModelDS {
        return SectionViewModelDS()
    }

    companion object {
        val instance = SectionViewModelFactory()
    }
}

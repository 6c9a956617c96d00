/*
 * Builds the universal static page view model for Koin from the container's static pages
 * interactor. It reads no call-site parameters, and the shared instance below holds no state.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.staticpages.StaticPagesInteractor
import ru.sylavan.app.presentation.staticpages.dialog.ds.StaticPageUniversalViewModelDS

internal class StaticPageUniversalViewModelFactory : Function2<Scope, ParametersHolder, StaticPageUniversalViewModelDS> {
    override fun invoke(scope: Scope, params: ParametersHolder): StaticPageUniversalViewModelDS {
        return StaticPageUniversalViewModelDS(
            scope.get<StaticPagesInteractor>()
        )
    }

    companion object {
        val instance = StaticPageUniversalViewModelFactory()
    }
}

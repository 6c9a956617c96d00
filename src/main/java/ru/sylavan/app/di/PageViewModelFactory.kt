/*
 * Builds the static page view model for Koin from a PageVO that the caller passes as the first
 * parameter. Nothing is resolved from the container.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.staticpages.ds.PageViewModelDS
import ru.sylavan.app.presentation.staticpages.model.PageVO

internal class PageViewModelFactory : Function2<Scope, ParametersHolder, PageViewModelDS> {
    override fun invoke(scope: Scope, params: ParametersHolder): PageViewModelDS {
        return PageViewModelDS(
            params.elementAt<PageVO>(0, PageVO::class)
        )
    }

    companion object {
        val instance = PageViewModelFactory()
    }
}

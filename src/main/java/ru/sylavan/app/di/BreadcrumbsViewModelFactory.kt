/*
 * Creates BreadcrumbsViewModel with one dependency resolved by type from the Koin scope. Injection
 * parameters are ignored.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.breadcrumbs.BreadcrumbsViewModel

internal object BreadcrumbsViewModelFactory :
    Function2<Scope, ParametersHolder, BreadcrumbsViewModel> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): BreadcrumbsViewModel = BreadcrumbsViewModel(scope.get())
}

/*
 * Builds the tenant view model from a TenantDomain supplied by the caller and the analytics
 * interactor in the scope.
 */
package ru.sylavan.app.di

import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.presentation.stores.tenant.ds.TenantViewModelDS

class TenantViewModelDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, TenantViewModelDS> {

    companion object {
        @JvmField
        val instance = TenantViewModelDefinition()
    }

    /**
     * The tenant must be passed as parameter 0, and requesting this view model without it, or with
     * another type in that position, fails resolution.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) = TenantViewModelDS(
        tenant = parametersHolder.get<TenantDomain>(0),
        analyticsInteractor = scope.get<AnalyticsInteractor>(),
    )
}

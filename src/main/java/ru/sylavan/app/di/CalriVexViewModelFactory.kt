/*
 * Gives Koin a factory function that resolves AnalyticsInteractor from the given scope and wraps
 * it in a new CalriVexViewModelDS on each call.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.presentation.stores.calrivex.ds.CalriVexViewModelDS

/**
 * Builds CalriVexViewModelDS from the analytics dependency alone; parameters are ignored.
 */
object CalriVexViewModelFactory: Function2<Scope, ParametersHolder, CalriVexViewModelDS> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CalriVexViewModelDS {

        // Resolution throws if no AnalyticsInteractor is registered in the scope.
        val analyticsInteractor = scope.get<AnalyticsInteractor>()

        return CalriVexViewModelDS(analyticsInteractor)
    }

}

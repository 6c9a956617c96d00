/*
 * Koin definition function that builds a GlobusApi from twenty-two dependencies, each resolved
 * from the calling scope by the type of the constructor parameter in that position. Every one of
 * those types needs a definition, or construction fails at the first missing one. Adding or
 * removing a constructor parameter means adding or removing a get() here.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.data.repository.GlobusApi

object GlobusApiFactory : Function2<Scope, ParametersHolder, GlobusApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GlobusApi {
        return GlobusApi(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }

}

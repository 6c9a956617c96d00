/*
 * Returns a new RealDateProvider with no dependencies, ignoring both the scope and the parameters
 * passed to invoke.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.util.RealDateProvider

object RealDateProviderSource : Function2<Scope, ParametersHolder, RealDateProvider> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ) = RealDateProvider()
}

package ru.sylavan.app.di

import cc.getContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.data.provider.OkHttpProvider

/**
 * The sixth argument must be the Android Context from getContext; the others are resolved by
 * parameter type.
 */
object OkHttpProviderDefinition: Function2<Scope, ParametersHolder, OkHttpProvider> {
    override fun invoke(
        parent: Scope,
        parametersHolder: ParametersHolder
    ) = OkHttpProvider(
        parent.get(),
        parent.get(),
        parent.get(),
        parent.get(),
        parent.get(),
        parent.getContext(),
        parent.get(),
        parent.get(),
        parent.get()
    )
}

package ru.sylavan.app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.data.provider.OkHttpProvider

/**
 * The sixth argument must be the Android Context from androidContext(); the others are resolved by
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
        parent.androidContext(),
        parent.get(),
        parent.get(),
        parent.get()
    )
}

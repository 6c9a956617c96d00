/*
 * Creates EnablePushViewModelDS from a single dependency resolved by type in the Koin scope.
 * Injection parameters are ignored.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.auth.push.EnablePushViewModelDS

internal object EnablePushViewModelFactory : Function2<Scope, ParametersHolder, EnablePushViewModelDS> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): EnablePushViewModelDS {
        return EnablePushViewModelDS(scope.get())
    }
}

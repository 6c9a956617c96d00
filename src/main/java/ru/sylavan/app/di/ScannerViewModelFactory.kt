/*
 * Lambda that creates ScannerViewModelDS from the first two injection parameters and four
 * dependencies resolved by type from the Koin scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.presentation.scanner.main.ds.ScannerViewModelDS

internal val ScannerViewModelFactory = { scope: Scope, params: ParametersHolder ->
    ScannerViewModelDS(params.component1(), params.component2(), scope.get(), scope.get(), scope.get(), scope.get())
}

/*
 * Supplies a Koin definition that builds a new BarcodeScanner with no dependencies or parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.barcode.BarcodeScanner

internal object UserRegistration {
    val instance: Scope.(ParametersHolder) -> BarcodeScanner =
        { parameters: ParametersHolder ->
            BarcodeScanner()
        }
}

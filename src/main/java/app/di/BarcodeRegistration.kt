/*
 * Supplies a Koin definition that builds a BarcodeRouter. The GMS and fallback barcode services
 * are told apart by named qualifiers, and the platform service is resolved by type.
 */
package app.di

import barcoderouter.BarcodeRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object BarcodeRegistration {
    val instance: Scope.(ParametersHolder) -> BarcodeRouter =
        { parameters: ParametersHolder ->
            BarcodeRouter(
                gmsService = get(qualifier = named("GMS_BARCODE_SERVICE")),
                fallbackService = get(qualifier = named("FALLBACK_BARCODE_SERVICE")),
                platformService = get()
            )
        }
}

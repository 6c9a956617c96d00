/*
 * A no-argument composable that emits nothing, kept as one shared instance for empty content.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress

import androidx.compose.runtime.Composable

class PickAddressEmptyLambda {

    @Composable operator fun invoke() = Unit

    companion object {
        val instance: PickAddressEmptyLambda = PickAddressEmptyLambda()
    }
}

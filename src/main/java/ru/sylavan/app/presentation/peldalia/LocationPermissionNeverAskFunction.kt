package ru.sylavan.app.presentation.peldalia

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference forwarding to onLocationPermissionNeverAsk; receiver must be a
 * PeldaLiaFragment.
 */
class LocationPermissionNeverAskFunction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke() {
        (receiver as PeldaLiaFragment).onLocationPermissionNeverAsk()
    }
}

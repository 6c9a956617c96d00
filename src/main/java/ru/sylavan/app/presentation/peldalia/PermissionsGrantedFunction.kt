package ru.sylavan.app.presentation.peldalia

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference that forwards to permissionsGranted; receiver must be a
 * PeldaLiaFragment or the cast throws.
 */
class PermissionsGrantedFunction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke() {
        (receiver as PeldaLiaFragment).permissionsGranted()
    }
}

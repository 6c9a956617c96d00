/*
 * Bound function reference that calls onPermissionsDenied on its receiver, which must be a
 * PeldaLiaFragment or the cast throws.
 */
package ru.sylavan.app.presentation.peldalia

import kotlin.jvm.internal.FunctionReferenceImpl

class PermissionsDeniedFunction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke() {
        (receiver as PeldaLiaFragment).onPermissionsDenied()
    }
}

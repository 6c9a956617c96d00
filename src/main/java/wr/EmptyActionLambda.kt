/*
 * Shared no-argument action that does nothing, usable wherever a callback is required.
 */
package wr

public object EmptyActionLambda : Function0<Unit> {
    override fun invoke() = Unit
}

/*
 * A throwable handler that returns true without inspecting or logging it.
 */
package app.auth.quickregistration

internal object ThrowableNotHandled : (Throwable) -> Boolean {
    override fun invoke(throwable: Throwable) = true
}

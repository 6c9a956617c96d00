/*
 * Wraps a no-argument callback and runs it on each invoke.
 */
package app.velrerex

class VelreRexCancelAction(val onBack: () -> Unit) : () -> Unit {
    override fun invoke() = onBack.invoke()
}

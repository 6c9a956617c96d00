/*
 * A no-argument action that does nothing, exposed as a shared instance.
 */
package app.orderdatetime.ui

class NoOpAction : Function0<Unit> {
    override fun invoke() = Unit

    companion object {
        val instance: NoOpAction = NoOpAction()
    }
}

/*
 * Does nothing when invoked; reuse the companion's single instance.
 */
package app.orderdatetime.ui

class NoOpCallbackAction : Function0<Unit> { override fun invoke() = Unit;
    companion object {
        val instance: NoOpCallbackAction = NoOpCallbackAction()
    }
}

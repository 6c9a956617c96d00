/*
 * An empty no-argument action; NO_OP is one shared instance to reuse.
 */
package app.welrorio.ui

class NoOpAction : Function0<Unit> {
    override fun invoke() {}

    companion object {
        val NO_OP = NoOpAction()
    }
}

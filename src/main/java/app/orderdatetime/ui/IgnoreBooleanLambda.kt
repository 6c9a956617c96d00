/*
 * A Boolean callback that discards its argument; reuse the shared instance.
 */
package app.orderdatetime.ui

class IgnoreBooleanLambda : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) = Unit

    companion object {
        val instance: IgnoreBooleanLambda = IgnoreBooleanLambda()
    }
}

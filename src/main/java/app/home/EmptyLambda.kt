/*
 * A shared callback that does nothing, for any place that needs a Function0.
 */
package app.home

object EmptyLambda : Function0<Unit> {
    override fun invoke() {
    }
}

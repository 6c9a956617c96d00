/*
 * Function object that does nothing, for places that need a no-argument callback.
 */
package app.peldalia

object EmptyAction : Function0<Unit> {
    override fun invoke() {}

}

/*
 * Function object that does nothing when invoked, for use as an empty callback.
 */
package app.peldalia

object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}

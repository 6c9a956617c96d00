/*
 * A zero-argument function object that does nothing when invoked.
 */
package app.counter

object EmptyActionD : Function0<Unit>{
    override fun invoke() {
    }
}

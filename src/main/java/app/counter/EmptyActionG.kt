/*
 * A zero-argument function object whose invoke body is empty.
 */
package app.counter

object EmptyActionG : Function0<Unit>{
    override fun invoke() {
    }
}

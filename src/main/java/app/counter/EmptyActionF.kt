/*
 * A zero-argument function object that performs no action when called.
 */
package app.counter

object EmptyActionF : Function0<Unit>{
    override fun invoke() {
    }
}

/*
 * A zero-argument function object whose invocation has no effect.
 */
package app.counter

object EmptyActionE : Function0<Unit>{
    override fun invoke() {
    }
}

/*
 * Callback whose invoke does nothing, for use as a no-op handler.
 */
package unnamed

object EmptyAction:()->Unit {
    override fun invoke() {
    }
}

/*
 * Wraps a no-argument lambda, so each call on the instance runs it once.
 */
package card

class InvokeFunction0Wrapper(
    private val block: () -> Unit
)  {
        operator fun invoke() {
            block()
        }
}

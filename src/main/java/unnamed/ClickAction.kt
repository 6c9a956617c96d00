/*
 * Function object that forwards each invoke to the wrapped callback.
 */
package unnamed

class ClickAction(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}

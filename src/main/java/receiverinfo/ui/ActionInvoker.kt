/*
 * Wraps a lambda as a callable object; invoking it runs action.
 */
package receiverinfo.ui

class ActionInvoker(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}

/*
 * Adapts an ItemClickAction to a plain no-argument Kotlin function, forwarding each call to it.
 */
package pridetec

class ActionInvoker(private val action: ItemClickAction) : Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}

/*
 * Wraps an action as a plain function that only calls it.
 */
package addcard.screen

class ClickForwarder(private val action: () -> Unit): ()->Unit {

    override fun invoke() {
        action()
    }

}

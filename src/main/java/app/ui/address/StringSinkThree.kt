/*
 * Shared callback that accepts a String and ignores it.
 */
package app.ui.address

object StringSinkThree : (String) -> Unit {
    override fun invoke(text: String) {
        /* no-op */
    }
}

/*
 * String callback that ignores its argument; the preview passes it as onInputClick.
 */
package addcard.screen

object IgnoreStringAction : (String) -> Unit {
    override fun invoke(text: String) {
    }
}

/*
 * Two-string callback that does nothing; the preview passes it as onAdd.
 */
package addcard.screen

object IgnoreStringPairAction : (String, String) -> Unit {
    override fun invoke(first: String, second: String) {
    }
}

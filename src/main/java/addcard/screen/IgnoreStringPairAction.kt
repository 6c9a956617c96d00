package addcard.screen

/**
 * Two-string navigation callback that ignores both of its arguments.
 */
object IgnoreStringPairAction : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
    }
}

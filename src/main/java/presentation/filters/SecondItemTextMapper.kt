/*
 * Returns the second text of a pair, which may be null.
 */
package presentation.filters

internal object SecondItemTextMapper : (Pair<CharSequence, CharSequence?>) -> CharSequence? {
    override fun invoke(pair: Pair<CharSequence, CharSequence?>) = pair.second
}

/*
 * Returns the first text of a pair, which is never null.
 */
package presentation.filters

internal object FirstItemTextMapper : (Pair<CharSequence, CharSequence?>) -> CharSequence {
    override fun invoke(pair: Pair<CharSequence, CharSequence?>) = pair.first
}

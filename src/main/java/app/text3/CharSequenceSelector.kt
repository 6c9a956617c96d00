/*
 * Maps a pair to its first element, which must be a CharSequence.
 */
package app.text3

internal object CharSequenceSelector : (Pair<*, *>) -> CharSequence {
    override fun invoke(pair: Pair<*, *>) = pair.first as CharSequence
}

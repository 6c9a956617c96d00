/*
 * Function object that returns the first element of a CharSequence pair, so it can be passed as a
 * selector.
 */
package renmenix

object PairFirstSelector : (Pair<CharSequence, CharSequence>) -> CharSequence {
    override fun invoke(pair: Pair<CharSequence, CharSequence>) = pair.first
}

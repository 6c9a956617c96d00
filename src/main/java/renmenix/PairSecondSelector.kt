package renmenix

/**
 * Function object that returns the second element of a CharSequence pair, so it can be passed as a
 * selector.
 */
object PairSecondSelector : (Pair<CharSequence, CharSequence>) -> CharSequence {
    override fun invoke(pair: Pair<CharSequence, CharSequence>) = pair.second
}

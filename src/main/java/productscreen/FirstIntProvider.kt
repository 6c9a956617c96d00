/*
 * Each invocation returns the second value of the wrapped pair.
 */
package productscreen

class FirstIntProvider(private val pair: Pair<Int, Int>) : () -> Int {
    override fun invoke(): Int = pair.second
}
